/*
 * Carries one feed entry and moves it across Android Parcels. writeToParcel writes the fields in a
 * fixed order, putting a 1/0 presence flag before each nullable Int and before the nested Tag and
 * Summary. FeedCreator.createFromParcel reads them back in exactly that order. The nested cover
 * and summaryInfo are written by their own writeToParcel and read by their CREATORs, so the
 * layouts of those classes are part of this one.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Feed(
    val title: String?,
    val tags: List<String>?,
    val rank: Int?,
    val summary: String?,
    val url: String?,
    val publishedAt: Date?,
    val author: String?,
    val thumbnail: String?,
    val caption: String?,
    val source: String?,
    val width: Int?,
    val height: Int?,
    val category: String?,
    val slug: String?,
    val cover: Tag?,
    val summaryInfo: Summary?,
    val updatedAt: Date?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format; any reorder, insertion or removal must be mirrored in
     * createFromParcel, or every later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeStringList(tags)
        // Example: rank = 5 writes 1 then 5, while rank = null writes only 0, so the reader
        // consumes one int and moves on.
        rank?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(summary)
        dest.writeString(url)
        // Dates go through Java serialization, which carries null itself, so they need no presence
        // flag.
        dest.writeSerializable(publishedAt)
        dest.writeString(author)
        dest.writeString(thumbnail)
        dest.writeString(caption)
        dest.writeString(source)
        width?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        height?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(category)
        dest.writeString(slug)

        // After the flag, Tag writes its own fields inline into the same parcel; flags is passed
        // as 0 rather than forwarded.
        cover?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: run {
            dest.writeInt(0)
        }

        summaryInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: run {
            dest.writeInt(0)
        }

        dest.writeSerializable(updatedAt)
    }

    /**
     * Replaces the data class toString, so field values do not appear in logs or string output.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        @JvmField val CREATOR = FeedCreator()
    }

    class FeedCreator: Parcelable.Creator<Feed> {
        override fun newArray(size: Int): Array<Feed?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): Feed {
            val title = source.readString()
            val tags = source.createStringArrayList()
            // The presence flag is read first, and only a nonzero flag consumes a second int as
            // the value.
            val rank = if (source.readInt() != 0) source.readInt() else null
            val summary = source.readString()
            val url = source.readString()
            val publishedAt = source.readSerializable() as Date?
            val author = source.readString()
            val thumbnail = source.readString()
            val caption = source.readString()
            // Named source1 because source already names the Parcel parameter.
            val source1 = source.readString()
            val width = if (source.readInt() != 0) source.readInt() else null
            val height = if (source.readInt() != 0) source.readInt() else null
            val category = source.readString()
            val slug = source.readString()
            // Delegates to Tag's reader, which consumes exactly what Tag.writeToParcel wrote,
            // leaving the parcel positioned at the summaryInfo flag.
            val cover = if (source.readInt() != 0) Tag.CREATOR.createFromParcel(source) else null
            val summaryInfo = if (source.readInt() != 0) Summary.CREATOR.createFromParcel(source) else null
            val updatedAt = source.readSerializable() as Date?

            return Feed(
                title,
                tags,
                rank,
                summary,
                url,
                publishedAt,
                author,
                thumbnail,
                caption,
                source1,
                width,
                height,
                category,
                slug,
                cover,
                summaryInfo,
                updatedAt
            )
        }
    }
}
