/*
 * Describes a chosen payment option as a sealed Parcelable with a Wallet and a Card variant, and
 * turns each into an Action through toModel. Wallet nests a PaymentMethod, writing it with
 * writeParcelable so its concrete class is kept, and its toModel delegates to that method's own
 * toModel. Card carries five strings that are written, read, compared and handed to Action.Details
 * in one fixed order.
 */
package app.payment2

import android.os.Parcel
import android.os.Parcelable
import app.model12.Action

sealed class PaymentOption : Parcelable {
    abstract fun toModel(): Action

    class Wallet(val method: PaymentMethod?, val label: String?) : PaymentOption() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Method first, then label; createFromParcel reads in this same order, and changing
            // either side alone would misread the stream.
            dest.writeParcelable(method, flags)
            dest.writeString(label)
        }

        override fun toModel(): Action {
            // Requires a non-null method: the !! throws NullPointerException otherwise, for
            // example for a Wallet read back from a parcel where the method was written as null.
            return Action.Failure(
                method!!.toModel(),
                label
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Wallet) return false

            if (method != other.method) return false
            return label == other.label
        }

        override fun hashCode(): Int {
            var result = method?.hashCode() ?: 0
            result = 31 * result + (label?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "██"
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Wallet> {
                override fun createFromParcel(source: Parcel): Wallet {
                    // Wallet's class loader lets readParcelable resolve the concrete PaymentMethod
                    // subtype named in the parcel.
                    val method = source.readParcelable<PaymentMethod>(Wallet::class.java.classLoader)
                    val label = source.readString()
                    return Wallet(method, label)
                }

                override fun newArray(size: Int): Array<Wallet?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Card(
        val cardNumber: String?,
        val holderName: String?,
        val expiryMonth: String?,
        val expiryYear: String?,
        val postalCode: String?
    ) : PaymentOption() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The order is cardNumber, holderName, expiryMonth, expiryYear, postalCode; the Card
            // constructor in createFromParcel takes the five readString results positionally, so
            // both sides must stay in this order.
            dest.writeString(cardNumber)
            dest.writeString(holderName)
            dest.writeString(expiryMonth)
            dest.writeString(expiryYear)
            dest.writeString(postalCode)
        }

        override fun toModel(): Action {
            // Fields pass through unchanged in the same positional order, nulls kept.
            return Action.Details(
                cardNumber,
                holderName,
                expiryMonth,
                expiryYear,
                postalCode
            )
        }

        /**
         * Compares all five strings, and hashCode combines the same five, so equal cards always
         * hash equally.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Card) return false

            if (cardNumber != other.cardNumber) return false
            if (holderName != other.holderName) return false
            if (expiryMonth != other.expiryMonth) return false
            if (expiryYear != other.expiryYear) return false
            return postalCode == other.postalCode
        }

        override fun hashCode(): Int {
            var result = cardNumber?.hashCode() ?: 0
            result = 31 * result + (holderName?.hashCode() ?: 0)
            result = 31 * result + (expiryMonth?.hashCode() ?: 0)
            result = 31 * result + (expiryYear?.hashCode() ?: 0)
            result = 31 * result + (postalCode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "██"
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Card> {
                override fun createFromParcel(source: Parcel): Card {
                    return Card(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<Card?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
