package app.quiz

import android.os.Parcel
import android.os.Parcelable
import forms.ChatState as Background

sealed class Backdrop: Parcelable {

    object Solid: Backdrop() {
        @JvmField
        val CREATOR: Parcelable.Creator<Solid> = object : Parcelable.Creator<Solid> {
            // Reads the marker int that writeToParcel stores: any nonzero value yields the
            // singleton, and a zero yields null.
            override fun createFromParcel(parcel: Parcel): Solid? = if (parcel.readInt() != 0) Solid else null
            override fun newArray(size: Int): Array<Solid?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        /**
         * Writes 1 so that createFromParcel hands back this same object rather than null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    object Placeholder: Backdrop() {
        @JvmField
        val CREATOR: Parcelable.Creator<Placeholder> = object : Parcelable.Creator<Placeholder> {
            override fun createFromParcel(parcel: Parcel): Placeholder? = if (parcel.readInt() != 0) Placeholder else null
            override fun newArray(size: Int): Array<Placeholder?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        /**
         * Same marker scheme as Solid: 1 is written, and a nonzero read returns the singleton.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }
    }

    data class Image(
        val url: String?
    ): Backdrop() {

        /**
         * Naming the companion CREATOR lets it serve as Image's static Parcelable creator.
         */
        companion object CREATOR: Parcelable.Creator<Image> {
            /**
             * A null url written by writeString comes back as null here and is kept as is.
             */
            override fun createFromParcel(parcel: Parcel) = Image(parcel.readString())
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(url) }

        /**
         * Fixed text, so toString never shows the url.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * An Image whose url is null throws NullPointerException at the !! here, so Images passed to
     * this must carry a url.
     */
    fun toDomainBackground(): Background = when (this) {
        is Placeholder -> Background.Unset
        is Solid -> Background.Cleared
        is Image -> Background.Named(url!!)
    }
}
