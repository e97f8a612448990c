/*
 * Holds one grouping name and parcels it as a single string; as a data class, two Groupings are
 * equal exactly when their names are equal, which RemoveGroupingAction relies on when it removes
 * Grouping(name) from a list.
 */
package app.talveren

import android.os.Parcel
import android.os.Parcelable

/**
 * A named topic of interest that can be picked in the interest picker.
 */
data class Grouping(val name: String?) : Parcelable {
  companion object {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<Grouping> = GroupingCreator()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.name)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return "\u2588\u2588"
  }

  class GroupingCreator : Parcelable.Creator<Grouping> {
    override fun createFromParcel(parcel: Parcel): Grouping {
      return Grouping(parcel.readString())
    }

    override fun newArray(size: Int): Array<Grouping?> {
      return arrayOfNulls(size)
    }
  }
}
