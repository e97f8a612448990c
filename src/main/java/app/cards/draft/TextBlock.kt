/*
 * Parcelable pair of optional text and an optional tag list, which toModel turns into
 * forms.Choice. Fields are written text first, then tags, and read back in that order, and a null
 * list survives the round trip.
 */
package app.cards.draft

import android.os.Parcel
import android.os.Parcelable
import forms.Choice

class TextBlock(
  val text: String?,
  val tags: List<String>?
): Parcelable {

  fun toModel(): Choice {
    return Choice(text, tags)
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(text)
    out.writeStringList(tags)
  }

  class TextBlockCreator: Parcelable.Creator<TextBlock> {
    override fun createFromParcel(src: Parcel) =
      TextBlock(src.readString(), src.createStringArrayList())
    override fun newArray(size: Int) = arrayOfNulls<TextBlock>(size)
  }

  override fun equals(u: Any?) : Boolean {
    if (this === u) {
      return true
    } else {
      if (u is TextBlock) {
        return text == u.text && tags == u.tags
      } else {
        return false
      }
    }
  }

  /**
   * Combines as 31 * textHash + tagsHash, a null field counting as 0.
   */
  override fun hashCode() : Int {
    var result = 0
    result = 31 * result + (text?.hashCode() ?: 0)
    result = 31 * result + (tags?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "\u2588\u2588"
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TextBlock> = TextBlockCreator()
  }
}
