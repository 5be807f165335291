/*
 * Holds PlayLive items both as an ArrayList filled from the constructor argument and as a
 * Parcelable. writeToParcel emits an item count followed by each item's own parcel form, and
 * CREATOR reads that same layout back in the same order to rebuild the list.
 */
package com.braterio.smash.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class PlayLiveList(
        val list: List<PlayLive>
): ArrayList<PlayLive>(list), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) {
        // The count goes first so that createFromParcel knows how many items to read. For example,
        // two items give the int 2, followed by the fields of both items.
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun contains(element: PlayLive): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PlayLive): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PlayLive): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: PlayLive): Boolean {
        return super.remove(element)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayLiveList> {

            override fun createFromParcel(parcel: Parcel): PlayLiveList {

                val size = parcel.readInt()
                val items = ArrayList<PlayLive>(size)
                repeat(size) {

                    // parcelableCreator looks up PlayLive's CREATOR. Each read must consume
                    // exactly what PlayLive.writeToParcel wrote, or every later item is read from
                    // the wrong position.
                    items.add(parcelableCreator<PlayLive>().createFromParcel(parcel))
                }
                return PlayLiveList(items)
            }

            override fun newArray(size: Int): Array<PlayLiveList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
