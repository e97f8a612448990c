/*
 * Bundles nine independent Boolean flags and parcels them as nine ints, one per flag in
 * declaration order. PostFlagsCreator rebuilds the object by reading the ints back in that same
 * order, and equals and hashCode both cover all nine flags.
 */
package post.data

import android.os.Parcel
import android.os.Parcelable

// PostFlags.
class PostFlags(
   val flagOne:    Boolean,
   val flagTwo:    Boolean,
   val flagThree:  Boolean,
   val flagFour:   Boolean,
   val flagFive:   Boolean,
   val flagSix:    Boolean,
   val flagSeven:  Boolean,
   val flagEight:  Boolean,
   val flagNine:   Boolean
): Parcelable {



   // Static elements.
   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PostFlags> = PostFlagsCreator()
   }

   class PostFlagsCreator: Parcelable.Creator<PostFlags> {
      override fun createFromParcel(source: Parcel): PostFlags {
         // Kotlin evaluates arguments left to right, so the nth readInt fills the nth flag; any
         // nonzero int counts as true.
         return PostFlags(source.readInt() != 0, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0,
            source.readInt() != 0, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0,
            source.readInt() != 0)
      }

      override fun newArray(size: Int): Array<PostFlags?> {
         return arrayOfNulls(size)
      }
   }





   // Parcelable.
   override fun describeContents(): Int {
      return 0
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PostFlags) return false
      if (flagOne != other.flagOne) return false
      if (flagTwo != other.flagTwo) return false
      if (flagThree != other.flagThree) return false
      if (flagFour != other.flagFour) return false
      if (flagFive != other.flagFive) return false
      if (flagSix != other.flagSix) return false
      if (flagSeven != other.flagSeven) return false
      if (flagEight != other.flagEight) return false
      if (flagNine != other.flagNine) return false
      return true
   }

   override fun hashCode(): Int {
      // Treats the flags as a base-31 polynomial. With only flagNine true the result is 1, with
      // only flagEight true it is 31, and larger values wrap on int overflow.
      var result = if (flagOne) 1 else 0
      result = 31 * result + (if (flagTwo) 1 else 0)
      result = 31 * result + (if (flagThree) 1 else 0)
      result = 31 * result + (if (flagFour) 1 else 0)
      result = 31 * result + (if (flagFive) 1 else 0)
      result = 31 * result + (if (flagSix) 1 else 0)
      result = 31 * result + (if (flagSeven) 1 else 0)
      result = 31 * result + (if (flagEight) 1 else 0)
      result = 31 * result + (if (flagNine) 1 else 0)
      return result
   }

   override fun toString(): String {
      // Returns a fixed string with no flag values in it.
      return "\u2588\u2588"
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      // The write order here must match the constructor argument order used in createFromParcel.
      dest.writeInt(if (flagOne) 1 else 0)
      dest.writeInt(if (flagTwo) 1 else 0)
      dest.writeInt(if (flagThree) 1 else 0)
      dest.writeInt(if (flagFour) 1 else 0)
      dest.writeInt(if (flagFive) 1 else 0)
      dest.writeInt(if (flagSix) 1 else 0)
      dest.writeInt(if (flagSeven) 1 else 0)
      dest.writeInt(if (flagEight) 1 else 0)
      dest.writeInt(if (flagNine) 1 else 0)
   }
}
