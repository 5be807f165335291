/*
 * A picked-live model made Parcelable by hand. writeToParcel writes its eight fields in a fixed
 * order, and CREATOR rebuilds the object by reading them in that same order.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class PickedLive(
    val id: Long,
    val name: String,
    val thumbnailImageUrl: String,
    val isPublic: Boolean,
    val liveInfoId: Long,
    val channelId: Long,
    val channelName: String,
    val channelIconImageUrl: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Order must mirror createFromParcel. liveInfoId and channelId are both Longs written back to
     * back, so swapping them would not fail at runtime.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(thumbnailImageUrl)
        out.writeInt(if (isPublic) 1 else 0)
        out.writeLong(liveInfoId)
        out.writeLong(channelId)
        out.writeString(channelName)
        out.writeString(channelIconImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickedLive?> = object : Parcelable.Creator<PickedLive?> {
            override fun createFromParcel(parcel: Parcel): PickedLive? {
                // Any nonzero Int reads as true for isPublic, and a null string fails the !!
                // check.
                return PickedLive(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PickedLive?> = arrayOfNulls(size)
        }
    }
}
