/*
 * Represents one task, combining a Group2, an optional CardDraft owner, text fields, a date, a
 * list of attachments, an optional Swatch and three status flags, and parcels it field by field.
 * writeToParcel and createFromParcel must keep the same order. Nested Group2 and Attachment values
 * are written inline through their own writeToParcel and read back through their CREATORs. equals
 * and hashCode cover all twelve fields.
 */
package attachment

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.CardDraft
import app.ui3.Swatch
import java.util.Date

class Task2(
    var info: Group2?,
    var owner: CardDraft?,
    var pinned: Boolean,
    var title: String?,
    var date: Date?,
    var subtitle: String?,
    var notes: String?,
    var items: List<Attachment>?,
    var kind: Swatch?,
    var done: Boolean,
    var archived: Boolean,
    var deleted: Boolean,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Task2> {
        override fun createFromParcel(parcel: Parcel): Task2 {
            // Group2 is read with no presence marker, so the reader always builds one, and the
            // writer therefore needs info to be non-null.
            val info = Group2.createFromParcel(parcel)
            val ownerUuid = parcel.readParcelable<CardDraft>(Task2::class.java.classLoader)
            val pinned = parcel.readInt() != 0
            val title = parcel.readString()
            val date: Date? = parcel.readSerializable() as Date?;
            val subtitle = parcel.readString()
            val notes = parcel.readString()

            // The list is prefixed by its size. With size 3 the loop runs for remaining 3, 2 and 1
            // and reads three attachments; with size 0 it reads none and yields an empty list.
            val size = parcel.readInt()
            val items = buildList {
                var remaining = size
                while (remaining-- != 0) {
                    add(Attachment.createFromParcel(parcel))
                }
            }
            // kind travels as its enum name after a 1 marker; enumValueOf throws
            // IllegalArgumentException if the name matches no Swatch constant.
            val kind = when(parcel.readInt()){
                0-> null
                else -> enumValueOf<Swatch>(parcel.readString()!!)
            }
            val done = parcel.readInt() != 0
            val archived = parcel.readInt() != 0
            val deleted = parcel.readInt() != 0

            return Task2(info, ownerUuid, pinned, title, date, subtitle, notes, items, kind, done, archived, deleted)
        }

        override fun newArray(size: Int): Array<Task2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if( this === other ) return true
        if( other !is Task2 ) return false

        // Group2 does not override equals, so this check passes only when both tasks hold the same
        // Group2 instance or both hold null.
        if( info != other.info ) return false
        if( owner != other.owner ) return false
        if( pinned != other.pinned ) return false
        if( title != other.title ) return false
        if( date != other.date ) return false
        if( subtitle != other.subtitle ) return false
        if( notes != other.notes ) return false
        if( items != other.items ) return false
        if( kind != other.kind ) return false
        if( done != other.done ) return false
        if( archived != other.archived ) return false
        if( deleted != other.deleted ) return false

        return true
    }

    override fun hashCode(): Int {
        var result = info?.hashCode() ?: 0
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (if (pinned) 1 else 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (kind?.hashCode() ?: 0)
        result = 31 * result + (if (done) 1 else 0)
        result = 31 * result + (if (archived) 1 else 0)
        result = 31 * result + (if (deleted) 1 else 0)
        return result
    }

    /**
     * Returns a fixed string regardless of field values.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        info!!.writeToParcel(dest,0)
        dest.writeParcelable(owner, flags)
        dest.writeInt(if (pinned) 1 else 0)
        dest.writeString(title)
        dest.writeSerializable(date)
        dest.writeString(subtitle)
        dest.writeString(notes)

        // items must be non-null here; the count written first tells the reader how many
        // attachments follow.
        dest.writeInt(items!!.size)
        items!!.iterator().forEach { it.writeToParcel(dest,0) }

        when(kind) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeString(kind!!.name)
            }

        }
        dest.writeInt(if(done) 1 else 0 )
        dest.writeInt(if(archived) 1 else 0 )
        dest.writeInt(if(deleted) 1 else 0 )

    }

}
