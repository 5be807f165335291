/*
 * A picked-episode model that Android can pass through a Parcel. writeToParcel writes the nine
 * fields in a fixed order, and CREATOR reads them back in that same order to rebuild an equal
 * object.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class PickedEpisode(
    val id: Long,
    val title: String,
    val thumbnailImageUrl: String,
    val seriesId: Long,
    val seriesTitle: String,
    val isPublic: Boolean,
    val channelId: Long,
    val channelName: String,
    val channelIconImageUrl: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly, because a Parcel stores no field
     * names. The Boolean is stored as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(thumbnailImageUrl)
        out.writeLong(seriesId)
        out.writeString(seriesTitle)
        out.writeInt(if (isPublic) 1 else 0)
        out.writeLong(channelId)
        out.writeString(channelName)
        out.writeString(channelIconImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickedEpisode?> = object : Parcelable.Creator<PickedEpisode?> {
            override fun createFromParcel(parcel: Parcel): PickedEpisode? {
                // Reads fields in writeToParcel's order. Each string is asserted non-null, so a
                // null string throws NullPointerException instead of producing a partly filled
                // episode.
                return PickedEpisode(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PickedEpisode?> = arrayOfNulls(size)
        }
    }
}
