/*
 * Holds one match's profile data for a card and writes it to and reads it from an Android Parcel
 * by hand. writeToParcel and MatchDataCreator.createFromParcel must use exactly the same field
 * order: matchId, userId, displayName, bio, the interest count and strings, location, avatar, then
 * photos and videos. Each of the two lists is written as a presence flag, a count and its items.
 * toString returns a fixed string, so no field values appear in logs or string output.
 */
package app.match

import android.os.Parcel
import android.os.Parcelable
import app.feed.VideoIdentifier
import model.parcel.ValueRange

/** A match to be rendered in a CardStackView */
data class MatchData(
    val matchId: String?,
    val userId: Int,
    val displayName: String?,
    val bio: String?,
    val interests: Set<String>?,
    val location: String?,
    val avatar: VideoIdentifier?,
    val photos: List<ValueRange>?,
    val videos: List<ValueRange>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(matchId)
            writeInt(userId)
            writeString(displayName)
            writeString(bio)
            // Precondition: interests must not be null when parcelled, or the !! throws. The count
            // is written first so the reader knows how many strings follow; an empty set writes
            // just 0.
            writeInt(interests!!.size)
            interests.forEach { writeString(it) }
            writeString(location)
            // writeParcelable also records the avatar's class, so a null avatar is written and
            // read back as null.
            writeParcelable(avatar, flags)

            // A 1/0 marker tells whether the list is present
            if (photos != null) {
                // The 1 marker is followed by the size and then each range, in list order.
                writeInt(1)
                writeInt(photos.size)
                photos.forEach { writeParcelable(it, flags) }
            } else {
                writeInt(0)
            }
            if (videos != null) {
                writeInt(1)
                writeInt(videos.size)
                videos.forEach { writeParcelable(it, flags) }
            } else {
                writeInt(0)
            }
        }
    }

    override fun toString(): String = "\u2588\u2588"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchData> = MatchDataCreator()
    }
    class MatchDataCreator : Parcelable.Creator<MatchData> {
        override fun createFromParcel(parcel: Parcel): MatchData = MatchData(
            matchId = parcel.readString(),
            userId = parcel.readInt(),
            displayName = parcel.readString(),
            bio = parcel.readString(),
            interests = buildSet {
                // Counts down from the written size, reading one string per step; a size of 0
                // yields an empty set, never null.
                var interestsSize = parcel.readInt()
                while (interestsSize != 0) {
                    add(parcel.readString()!!)
                    interestsSize--
                }
            },
            location = parcel.readString(),
            avatar = parcel.readParcelable(MatchData::class.java.classLoader),
            photos = if (parcel.readInt() != 0) {
                // List(size) reads exactly the number of ranges that were written, in order,
                // resolving them with MatchData's class loader.
                List(parcel.readInt()) { parcel.readParcelable<ValueRange>(MatchData::class.java.classLoader)!! }
            } else {
                null
            },
            videos = if (parcel.readInt() != 0) {
                List(parcel.readInt()) { parcel.readParcelable<ValueRange>(MatchData::class.java.classLoader)!! }
            } else {
                null
            },
        )

        /**
         * newArray returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<MatchData?> = arrayOfNulls(size)
    }
}
