/*
 * Models spans with optional start and end positions in three parcelable variants, keyed by a text
 * string, a SelectionMode constant or a label string. Every variant uses the same layout: its key
 * first, then start and then end. Each position is stored as a presence flag, with the value
 * following only when present. createFromParcel reads the flag and then reads the value only if
 * the flag is nonzero, so the write and read sides must keep this order.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment.CydadorSelectionMode as SelectionMode

sealed class Span : Parcelable {
    /**
     * Both positions may be null; each variant overrides them as constructor properties with a
     * null default.
     */
    abstract val start: Int?
    abstract val end: Int?

    data class TextSpan(
        val text: String? = null,
        override val start: Int? = null,
        override val end: Int? = null
    ) : Parcelable, Span() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            // A present start is written with writePair and a flag of 1, and an absent one as a
            // single 0, which is what lets the reader skip the value read.
            start?.let {
                parcel.writePair(1, it)
            } ?: parcel.writeInt(0)
            end?.let {
                parcel.writePair(1, it)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TextSpan> {
            override fun createFromParcel(parcel: Parcel): TextSpan {
                // Each position argument does its flag read before its value read, and start is
                // read before end. For example, a parcel holding "a", 1, 3, 0 reads back as
                // TextSpan("a", 3, null).
                return TextSpan(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<TextSpan?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "██"
        }

        // Matches the comparison a data class would generate: text, start and end are compared,
        // and hashCode combines the same fields with 31 as the multiplier and null counting as 0.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextSpan) return false

            if (text != other.text) return false
            if (start != other.start) return false
            if (end != other.end) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text?.hashCode() ?: 0
            result = 31 * result + (start?.hashCode() ?: 0)
            result = 31 * result + (end?.hashCode() ?: 0)
            return result
        }
    }

    data class EnumSpan(
        val kind: SelectionMode,
        override val start: Int? = null,
        override val end: Int? = null
    ) : Parcelable, Span() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(kind.name)
            start?.let {
                parcel.writePair(1, it)
            } ?: parcel.writeInt(0)
            end?.let {
                parcel.writePair(1, it)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EnumSpan> {
            override fun createFromParcel(parcel: Parcel): EnumSpan {
                // The mode is required: a null name throws at !!, and a name with no SelectionMode
                // constant makes enumValueOf throw.
                return EnumSpan(
                    enumValueOf<SelectionMode>(parcel.readString()!!),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<EnumSpan?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "██"
        }
    }

    data class LabelSpan(
        val label: String? = null,
        override val start: Int? = null,
        override val end: Int? = null
    ) : Parcelable, Span() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            start?.let {
                parcel.writePair(1, it)
            } ?: parcel.writeInt(0)
            end?.let {
                parcel.writePair(1, it)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LabelSpan> {
            override fun createFromParcel(parcel: Parcel): LabelSpan {
                return LabelSpan(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<LabelSpan?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "██"
        }
    }
}
