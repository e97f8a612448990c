/*
 * Holds a record's owner, several optional strings, start and end minutes, a weekday, a recurring
 * flag, an optional list of child Records, a level, an optional parentId, an Alignment kind, an
 * optional TextSize status and a flagged flag. writeToParcel and RecordCreator handle children by
 * recursing through Record itself, so the depth of nesting sets the depth of the calls in both
 * directions. The two enums travel as their constant names and are rebuilt with valueOf. A name
 * that is not among the enum's constants makes valueOf throw IllegalArgumentException.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.maintenance.model.Alignment
import app.maintenance.model.TextSize

/**
 * children is mutable and takes part in equals and hashCode, so replacing it changes both.
 */
class Record(
        val owner: ParcelableState?,
        val title: String?,
        val code: String?,
        val subtitle: String?,
        val note: String?,
        val startMinute: Int,
        val endMinute: Int,
        val room: String?,
        val teacher: String?,
        val weekday: Int,
        val recurring: Boolean,
        var children: List<Record>?,
        val level: Int,
        val parentId: Int?,
        val kind: Alignment,
        val status: TextSize?,
        val flagged: Boolean) : Parcelable {
    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Record) return false

        return owner == other.owner
                && title == other.title
                && code == other.code
                && subtitle == other.subtitle
                && note == other.note
                && startMinute == other.startMinute
                && endMinute == other.endMinute
                && room == other.room
                && teacher == other.teacher
                && weekday == other.weekday
                && recurring == other.recurring
                && children == other.children
                && level == other.level
                && parentId == other.parentId
                && kind == other.kind
                && status == other.status
                && flagged == other.flagged
    }

    /**
     * A null children adds 0, while an empty list adds its List hash of 1. This means null and
     * empty children stay distinct in both hashCode and equals.
     */
    override fun hashCode(): Int {
        var hash = owner?.hashCode() ?: 0
        hash = 31 * hash + (title?.hashCode() ?: 0)
        hash = 31 * hash + (code?.hashCode() ?: 0)
        hash = 31 * hash + (subtitle?.hashCode() ?: 0)
        hash = 31 * hash + (note?.hashCode() ?: 0)
        hash = 31 * hash + startMinute
        hash = 31 * hash + endMinute
        hash = 31 * hash + (room?.hashCode() ?: 0)
        hash = 31 * hash + (teacher?.hashCode() ?: 0)
        hash = 31 * hash + weekday
        hash = 31 * hash + (if (recurring) 1 else 0)
        hash = 31 * hash + (children?.hashCode() ?: 0)
        hash = 31 * hash + level
        hash = 31 * hash + (parentId?.hashCode() ?: 0)
        // kind is non-null, so its hash is folded in with no null check.
        hash = 31 * hash + kind.hashCode()
        hash = 31 * hash + (status?.hashCode() ?: 0)
        hash = 31 * hash + (if (flagged) 1 else 0)

        return hash
    }

    override fun describeContents(): Int = 0

    /**
     * Writes all seventeen properties in constructor order; RecordCreator must read them in that
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeParcelable(owner, flags)
            writeString(title)
            writeString(code)
            writeString(subtitle)
            writeString(note)
            writeInt(startMinute)
            writeInt(endMinute)
            writeString(room)
            writeString(teacher)
            writeInt(weekday)
            writeInt(if (recurring) 1 else 0)
            // Nullable values are preceded by a presence marker: 1 if present, 0 if null
            val list = children
            // Null children is written as 0. An empty list is written as 1 followed by 0, which
            // the reader turns into an empty MutableList, so the null-versus-empty distinction
            // survives the round trip.
            if (list != null) {
                writeInt(1)
                writeInt(list.size)
                for (child in list) {
                    // Each child writes its own children in turn, so an entire subtree is written
                    // depth first.
                    child.writeToParcel(out, 0)
                }
            } else {
                writeInt(0)
            }
            writeInt(level)
            if (parentId != null) {
                writeInt(1)
                writeInt(parentId)
            } else {
                writeInt(0)
            }
            // The enum is written as its constant name, not its ordinal, so reading depends on
            // that name still existing in Alignment.
            writeString(kind.name)
            if (status != null) {
                writeInt(1)
                // When status is present, its name follows the marker; when it is absent, only the
                // 0 is written.
                writeString(status.name)
            } else {
                writeInt(0)
            }
            writeInt(if (flagged) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Record> = RecordCreator()
    }

    class RecordCreator : Parcelable.Creator<Record> {
        /**
         * The reads mirror the write order. The children argument reads its marker, then its size,
         * then that many nested records, before level is read.
         */
        override fun createFromParcel(`in`: Parcel): Record {
            `in`.apply {
                return Record(
                        readParcelable<ParcelableState>(Record::class.java.classLoader),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readInt(),
                        readInt(),
                        readString(),
                        readString(),
                        readInt(),
                        readInt() != 0,
                        if (readInt() != 0) {
                            // CREATOR here is Record's own companion creator, so nested children
                            // are rebuilt recursively in the order they were written.
                            MutableList(readInt(), { CREATOR.createFromParcel(`in`) })
                        } else null,
                        readInt(),
                        if (readInt() != 0) readInt() else null,
                        Alignment.valueOf(readString()!!),
                        if (readInt() != 0) TextSize.valueOf(readString()!!) else null,
                        readInt() != 0
                )
            }
        }

        /**
         * The array is filled with nulls, as the Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<Record?> = Array(size, { null })
    }
}
