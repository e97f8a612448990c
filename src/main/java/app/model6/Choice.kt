/*
 * Models a parcelable choice that always carries a ColorPalette in the base class and comes in two
 * variants. KindChoice writes the palette name and then its Detail inline. ExtendedChoice writes
 * the palette name, an optional PaymentProvider, an optional Transaction and an enabled flag. In
 * each variant, createFromParcel must read the fields in exactly the order writeToParcel wrote
 * them. The companion's Post builds an ExtendedChoice with enabled left at true.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.category.ColorPalette
import payment.providers.PaymentProvider

/**
 * kind is not a separate constructor argument of the variants: each variant passes its own palette
 * field up, so kind always equals kind2 or kind3.
 */
sealed class Choice(val kind: ColorPalette) : Parcelable {
    data class KindChoice(
        val kind2: ColorPalette,
        val detail: Detail
    ) : Choice(kind2), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(kind2.name)
            // Detail is written without its class name, so the reader must call Detail.CREATOR
            // directly at this position; the flags argument is not passed on.
            detail.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<KindChoice> {
            override fun createFromParcel(parcel: Parcel): KindChoice {
                // The palette is stored by its constant name. A missing string throws at !!, and a
                // name with no matching ColorPalette constant makes enumValueOf throw.
                return KindChoice(
                    enumValueOf<ColorPalette>(parcel.readString()!!),
                    Detail.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<KindChoice?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns the same fixed string for every instance, so no field value appears in the text.
         */
        override fun toString(): String {
            return "██"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KindChoice) return false

            if (kind2 != other.kind2) return false
            if (detail != other.detail) return false

            return true
        }

        override fun hashCode(): Int {
            var result = kind2.hashCode()
            result = 31 * result + detail.hashCode()
            return result
        }
    }

    data class ExtendedChoice(
        val kind3: ColorPalette,
        val option: PaymentProvider?,
        val extra: Transaction?,
        val enabled: Boolean = true
    ) : Choice(kind3), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(kind3.name)
            // writeSerializable and writeParcelable store the class ahead of the object and allow
            // null, so option and extra may be absent.
            parcel.writeSerializable(option)
            parcel.writeParcelable(extra, flags)
            // The Boolean goes out as 1 or 0, and on reading any nonzero value means true.
            parcel.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "██"
        }

        companion object CREATOR : Parcelable.Creator<ExtendedChoice> {
            override fun createFromParcel(parcel: Parcel): ExtendedChoice {
                // Reads back in write order. readSerializable returns null when null was written,
                // and readParcelable resolves the Transaction class through this class's loader.
                return ExtendedChoice(
                    enumValueOf<ColorPalette>(parcel.readString()!!),
                    parcel.readSerializable() as PaymentProvider?,
                    parcel.readParcelable(ExtendedChoice::class.java.classLoader),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ExtendedChoice?> {
                return arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExtendedChoice) return false

            if (kind3 != other.kind3) return false
            if (option != other.option) return false
            if (extra != other.extra) return false
            if (enabled != other.enabled) return false

            return true
        }

        override fun hashCode(): Int {
            var result = kind3.hashCode()
            result = 31 * result + (option?.hashCode() ?: 0)
            result = 31 * result + (extra?.hashCode() ?: 0)
            result = 31 * result + (if (enabled) 1 else 0)
            return result
        }
    }

    /** The post details screen's payment confirmation configuration (destinations.PaymentConfirmationConfiguration). */
    companion object {
        /**
         * A plain function despite its capitalised name; it returns the base type and leaves
         * enabled at its default of true.
         */
        fun Post(palette: ColorPalette, branding: PaymentProvider?, details: Transaction?): Choice = ExtendedChoice(palette, branding, details)
    }
}
