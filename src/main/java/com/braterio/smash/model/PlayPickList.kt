/*
 * Wraps PostedPick items in an ArrayList that can also travel through a Parcel. The parcel holds
 * an int count followed by each pick written by PostedPick.writeToParcel. CREATOR reads the count
 * and then that many picks, in the same order, to rebuild the list.
 */
package com.braterio.smash.model

import android.os.Parcel
import android.os.Parcelable

class PlayPickList(
        val list: List<PostedPick>
): ArrayList<PostedPick>(list), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) {
        // An empty list writes only the int 0, and the reader then builds an empty PlayPickList.
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun contains(element: PostedPick): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PostedPick): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PostedPick): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: PostedPick): Boolean {
        return super.remove(element)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayPickList> {

            override fun createFromParcel(parcel: Parcel): PlayPickList {

                val size = parcel.readInt()
                val items = ArrayList<PostedPick>(size)
                repeat(size) {

                    // Each call reads one whole PostedPick, including its optional episode and
                    // live blocks, so the next call starts at the next pick.
                    items.add(PostedPick.CREATOR.createFromParcel(parcel))
                }
                return PlayPickList(items)
            }

            override fun newArray(size: Int): Array<PlayPickList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
