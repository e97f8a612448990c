/*
 * Holds three optional strings, title, subtitle and note, and carries them across a Parcel in that
 * order. The same three-string layout is read back by LabelCreator and is also written inline by
 * Item and Order, so changing the field order here means changing those writers too. toTriple
 * copies the fields into an Attachment.
 */
package app.model8

import android.os.Parcel
import android.os.Parcelable
import content.Attachment

class Label(
    val title: String?,
    val subtitle: String?,
    var note: String?,
) : Parcelable {
    // Leaves the note unset; the third and fourth arguments are ignored.
    constructor(title: String?, subtitle: String?, ignoredNote: String?, mask: Int) : this(title, subtitle, null)

    /**
     * Passes title, subtitle and note positionally to Attachment's constructor.
     */
    fun toTriple(): Attachment {
        return Attachment(title, subtitle, note)
    }

    /** toTriple under the name the survey question summary calls. */
    fun toAttachment(): Attachment = toTriple()

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Label) return false
        return title == other.title && subtitle == other.subtitle && note == other.note
    }

    override fun hashCode(): Int {
        // Folds each field into a 31-based hash, with null counting as 0; all three null gives 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(note)
    }

    class LabelCreator : Parcelable.Creator<Label> {
        override fun createFromParcel(`in`: Parcel): Label {
            return Label(`in`.readString(), `in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = LabelCreator()
    }
}
