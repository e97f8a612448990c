/*
 * Parcels a key and an optional value as two strings, written and read in the same order.
 */
package app.downloads

import android.os.Parcel
import android.os.Parcelable

/**
 * value defaults to null, so StringPair(key) carries just the key; either string may be null in
 * the parcel.
 */
data class StringPair(val key: String?, val value: String? = null) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StringPair> = StringPairCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(key)
    parcel.writeString(value)
  }

  override fun toString(): String {
    return "\u2588\u2588"
  }

  class StringPairCreator : Parcelable.Creator<StringPair> {
    override fun createFromParcel(parcel: Parcel): StringPair {
      return StringPair(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<StringPair?> {
      return arrayOfNulls(size)
    }
  }
}
