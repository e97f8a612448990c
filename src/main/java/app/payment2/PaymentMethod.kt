/*
 * Represents how a payment is made, as a sealed Parcelable with a none singleton and a
 * token-carrying variant, and converts each to a Status through toModel. PaymentOption.Wallet
 * stores one of these with writeParcelable and maps it by calling its toModel, so the two
 * hierarchies are read and converted together.
 */
package app.payment2

import android.os.Parcel
import android.os.Parcelable
import app.model12.Status2 as Status

sealed class PaymentMethod : Parcelable {
    abstract fun toModel(): Status

    object NonePaymentMethod : PaymentMethod() {
        override fun describeContents(): Int {
            return 0
        }

        // Only a presence marker is written; reading restores the singleton
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun toModel(): Status {
            // The none case maps to Status.Empty and carries no data into the model.
            return Status.Empty
        }

        @JvmField val CREATOR = object : Parcelable.Creator<NonePaymentMethod> {
            override fun createFromParcel(source: Parcel): NonePaymentMethod? {
                return if (source.readInt() == 0) null else NonePaymentMethod
            }

            override fun newArray(size: Int): Array<NonePaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TokenPaymentMethod(val token: String?) : PaymentMethod() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(token)
        }

        override fun toModel(): Status {
            // The token goes through as is, null included, since token is nullable.
            return Status.Message2(token)
        }

        /**
         * Equality and hashing rest on token alone, so two instances from separate parcel round
         * trips compare equal whenever their tokens match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TokenPaymentMethod) return false

            return token == other.token
        }

        override fun hashCode(): Int {
            return token?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "██"
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<TokenPaymentMethod> {
                override fun createFromParcel(source: Parcel): TokenPaymentMethod {
                    return TokenPaymentMethod(source.readString())
                }

                override fun newArray(size: Int): Array<TokenPaymentMethod?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
