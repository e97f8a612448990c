/*
 * Parcelable pair of optional text and a tag set, which toModel turns into forms.Selection. The
 * set goes into the parcel as a count followed by each tag, and the creator rebuilds it in that
 * order.
 */
package app.cards.draft

import android.os.Parcel
import android.os.Parcelable
import forms.Selection

class TagSet(
  val text: String?,
  val tagSet: Set<String>?
): Parcelable {

  fun toModel(): Selection {
    return Selection(text, tagSet)
  }

  override fun describeContents() = 0

  override fun writeToParcel(dst: Parcel, flags: Int) {
    dst.writeString(text)
    // tagSet must be non-null here or the !! throws NullPointerException, while writeString
    // accepts a null text.
    val tags = tagSet!!
    dst.writeInt(tags.size)
    for (tag in tags) {
      dst.writeString(tag)
    }
  }

  class TagSetCreator: Parcelable.Creator<TagSet> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(src: Parcel): TagSet {
      val text = src.readString()
      var remaining = src.readInt()
      // A LinkedHashSet keeps the written order: for ["a","b"] the parcel holds text, 2, "a", "b",
      // and the loop reads two strings.
      val tags = LinkedHashSet<String?>(remaining)
      while (remaining != 0) {
        tags.add(src.readString())
        remaining--
      }
      // The cast is unchecked because readString returns String?; no element is tested for null.
      return TagSet(text, tags as Set<String>)
    }

    override fun newArray(size: Int) = arrayOfNulls<TagSet>(size)
  }

  override fun equals(u: Any?) : Boolean {
    if (this === u) {
      return true
    } else {
      if (u is TagSet) {
        return text == u.text && tagSet == u.tagSet
      } else {
        return false
      }
    }
  }

  override fun hashCode() : Int {
    var result = 0
    result = 31 * result + (text?.hashCode() ?: 0)
    result = 31 * result + (tagSet?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "\u2588\u2588"
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TagSet> = TagSetCreator()
  }
}
