/*
 * Defines a parcelable payment source in three concrete forms: a token with two strings, a card
 * with three strings plus an optional fourth, and an empty form backed by one shared instance. The
 * token and card forms compare and hash by all their fields. They parcel their strings in
 * declaration order, and their CREATORs read them back in that same order. The empty form carries
 * no data and writes only a marker int, which its creator turns back into the shared instance.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

abstract class PaymentSource : Parcelable {
    class TokenSource(
        val primary: String?,
        val secondary: String?,
    ) : PaymentSource() {
        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else if (other is TokenSource) {
                primary == other.primary && secondary == other.secondary
            } else false
        }

        override fun hashCode(): Int {
            var result = primary?.hashCode() ?: 0
            result = 31 * result + (secondary?.hashCode() ?: 0)
            return result
        }

        override fun toString() = "\u2588\u2588"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(primary)
            parcel.writeString(secondary)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TokenSource> {
            override fun createFromParcel(parcel: Parcel): TokenSource {
                return TokenSource(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<TokenSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    class EmptySource : PaymentSource() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The marker is always 1, so reading it back yields instance; a 0 in the parcel would
            // make createFromParcel return null.
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val instance = EmptySource()

            /**
             * CREATOR is exposed as a static field so Android's parcel lookup finds it on
             * EmptySource, because this companion is not itself the creator.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<EmptySource> = EmptySourceCreator
        }

        object EmptySourceCreator : Parcelable.Creator<EmptySource> {
            // Any non-zero marker yields the shared instance.
            override fun createFromParcel(parcel: Parcel): EmptySource? {
                return if (parcel.readInt() != 0) {
                    // EmptySource does not override equals, so returning the shared object rather
                    // than a new one keeps a round-tripped empty source equal to instance.
                    instance
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<EmptySource?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * extra defaults to null. A null string round-trips through writeString and readString as
     * null, so an absent extra survives parceling.
     */
    class CardSource(
        val primary: String?,
        val secondary: String?,
        val tertiary: String?,
        val extra: String? = null,
    ) : PaymentSource() {
        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else if (other is CardSource) {
                primary == other.primary &&
                        secondary == other.secondary &&
                        tertiary == other.tertiary &&
                        extra == other.extra
            } else false
        }

        override fun hashCode(): Int {
            var result = primary?.hashCode() ?: 0
            result = 31 * result + (secondary?.hashCode() ?: 0)
            result = 31 * result + (tertiary?.hashCode() ?: 0)
            // All four strings feed the 31-multiplier chain, so two cards that differ only in
            // extra usually hash differently.
            result = 31 * result + (extra?.hashCode() ?: 0)
            return result
        }

        override fun toString() = "\u2588\u2588"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(primary)
            parcel.writeString(secondary)
            parcel.writeString(tertiary)
            parcel.writeString(extra)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CardSource> {
            override fun createFromParcel(parcel: Parcel): CardSource {
                return CardSource(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<CardSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
