package app.model13

import android.os.Parcel
import android.os.Parcelable
import app.action.ButtonAction
import app.action.ButtonType

sealed class ChoiceResult : Parcelable {

    abstract val value: String?

    abstract fun toDomain(): ButtonAction

    data class ChoiceResultItem(
        override val value: String?,
        val kind: ButtonType,
        val label: String?,
        val note: String?
    ) : ChoiceResult() {

        override fun toDomain(): ButtonAction =
            ButtonAction.ButtonItem(value, kind, label, note)

        /**
         * Returns 0 because the item holds only strings and no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun toString(): String = "\u2588\u2588"

        /**
         * The write order must match the read order in createFromParcel, or fields land in the
         * wrong properties.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
            // Only the enum name is stored, so renaming a ButtonType constant breaks reading of
            // parcels written earlier.
            dest.writeString(kind.name)
            dest.writeString(label)
            dest.writeString(note)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
             * machinery looks for it.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChoiceResultItem> {
                override fun createFromParcel(parcel: Parcel): ChoiceResultItem {
                    // The kind read uses !! and valueOf, so a null or unknown name throws instead
                    // of producing an item.
                    return ChoiceResultItem(
                        value = parcel.readString(),
                        kind = ButtonType.valueOf(parcel.readString()!!),
                        label = parcel.readString(),
                        note = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ChoiceResultItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
