/*
 * Defines parcelable argument holders for two actions: opening a post by an external id, and
 * showing store details either with a whole store object or with only a store id. Each holder
 * writes and reads its fields in one fixed order through its own CREATOR, and masks its fields in
 * toString.
 */
package com.cydador.android.core

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Acts only as a namespace that holds no state, grouping each action's Configuration under the
 * action's name.
 */
class Actions {

    class OpenPostByExternalId {

        @Keep
        data class Configuration(
                val cydadorId: String?,
                val externalId: String?
        ) : Parcelable {

            /**
             * Returns the same fixed text for every instance, so cydadorId and externalId never
             * appear in printed or logged output.
             */
            override fun toString(): String = "\u2588\u2588"

            /**
             * Returns 0 because no file descriptors are written.
             */
            override fun describeContents() = 0

            /**
             * Write order must match the read order in createFromParcel: cydadorId, then externalId.
             * Either may be null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(cydadorId)
                parcel.writeString(externalId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Configuration> {

                    // Reads the two strings in write order; swapping them would silently exchange
                    // cydadorId and externalId.
                    override fun createFromParcel(parcel: Parcel) =
                            Configuration(
                                    parcel.readString(),
                                    parcel.readString()
                            )

                    override fun newArray(size: Int) = arrayOfNulls<Configuration?>(size)
                }
            }

        }

    }

    class StoreDetails {

        /**
         * Has no CREATOR of its own, so each concrete subclass writes and reads itself, and a
         * parcel always holds one specific subclass.
         */
        sealed class Configuration : Parcelable {

            @Keep
            data class WithStore(
                    val store: Parcelable?
            ) : Configuration() {

                /**
                 * Masks store in printed output, as the other configurations do.
                 */
                override fun toString(): String = "\u2588\u2588"

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // writeParcelable records the store's class name before its data so the reader
                    // can rebuild the right type, and a null store is written as null.
                    parcel.writeParcelable(store, flags)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<WithStore> {

                        // Resolves the recorded class name through this class's loader, and a null
                        // store comes back as null.
                        override fun createFromParcel(parcel: Parcel) =
                                WithStore(
                                        parcel.readParcelable(WithStore::class.java.classLoader)
                                )

                        override fun newArray(size: Int) = arrayOfNulls<WithStore?>(size)
                    }
                }

            }

            sealed class WithoutStore : Configuration() {

                /**
                 * Lets callers read the id from either subclass without checking which one they
                 * hold.
                 */
                abstract val storeId: String?

                @Keep
                data class Open(
                        override val storeId: String?
                ) : WithoutStore() {

                    override fun toString(): String = "\u2588\u2588"

                    override fun describeContents() = 0

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        // Writes storeId alone, so createFromParcel reads back exactly one string.
                        parcel.writeString(storeId)
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Open> {

                            override fun createFromParcel(parcel: Parcel) =
                                    Open(parcel.readString())

                            override fun newArray(size: Int) = arrayOfNulls<Open?>(size)
                        }
                    }

                }

                /**
                 * Shares Open's parcel layout of a single storeId, so the bytes cannot tell the
                 * two apart; the CREATOR used when reading decides which type comes back.
                 */
                @Keep
                data class ForFavouriting(
                        override val storeId: String?
                ) : WithoutStore() {

                    override fun toString(): String = "\u2588\u2588"

                    override fun describeContents() = 0

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(storeId)
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<ForFavouriting> {

                            override fun createFromParcel(parcel: Parcel) =
                                    ForFavouriting(parcel.readString())

                            override fun newArray(size: Int) = arrayOfNulls<ForFavouriting?>(size)
                        }
                    }

                }

            }

        }

    }

}
