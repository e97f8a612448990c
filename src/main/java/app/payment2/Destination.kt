/*
 * Models where a payment goes, as a sealed Parcelable hierarchy: a singleton None, or Bank with
 * account fields and an optional PaymentOption. Each subtype carries its own static CREATOR, so
 * writeParcelable on a Destination records the concrete class and readParcelable picks the
 * matching reader.
 */
package app.payment2

import android.os.Parcel
import android.os.Parcelable

sealed class Destination : Parcelable {
    object None : Destination() {
        override fun describeContents(): Int {
            return 0
        }

        // Only a presence marker is written; reading restores the singleton
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<None> {
            override fun createFromParcel(source: Parcel): None? {
                // A 0 here yields null rather than None; writeToParcel always writes 1, so that
                // branch only arises for bytes not produced by it.
                return if (source.readInt() == 0) null else None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Bank(
        val bankName: String?,
        val accountHolder: String?,
        val accountNumber: String?,
        val routingCode: String?,
        val option: PaymentOption?
    ) : Destination() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(bankName)
            dest.writeString(accountHolder)
            dest.writeString(accountNumber)
            dest.writeString(routingCode)
            // Written last and read last in createFromParcel; the nested option is written with
            // writeParcelable, so its own concrete class is recorded and restored.
            dest.writeParcelable(option, flags)
        }

        override fun toString(): String {
            return "██"
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Bank> {
                override fun createFromParcel(source: Parcel): Bank {
                    return Bank(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readParcelable<PaymentOption>(Bank::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<Bank?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
