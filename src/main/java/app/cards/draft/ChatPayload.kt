/*
 * Parcelable holder of up to five optional TextBlocks and an optional tag list. Each block is
 * written as a presence int followed by the block. The creator reads them back in the same fixed
 * order, header, footer, body, sidebar, banner, then tags, so writer and reader must change
 * together.
 */
package app.cards.draft

import android.os.Parcel
import android.os.Parcelable

class ChatPayload(
  val header: TextBlock? = null,
  val footer: TextBlock? = null,
  val body: TextBlock? = null,
  val sidebar: TextBlock? = null,
  val banner: TextBlock? = null,
  val tags: List<String>? = null
) : Parcelable {

  override fun describeContents() = 0

  /**
   * A present block writes 1 and then its own fields; an absent one writes only 0. With header and
   * body set, the rest null and tags ["x"], the parcel holds 1, header, 0, 1, body, 0, 0, then the
   * list.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    if (header != null) {
      out.writeInt(1)
      header.writeToParcel(out, 0)
    } else {
      out.writeInt(0)
    }
    if (footer != null) {
      out.writeInt(1)
      footer.writeToParcel(out, 0)
    } else {
      out.writeInt(0)
    }
    if (body != null) {
      out.writeInt(1)
      body.writeToParcel(out, 0)
    } else {
      out.writeInt(0)
    }
    if (sidebar != null) {
      out.writeInt(1)
      sidebar.writeToParcel(out, 0)
    } else {
      out.writeInt(0)
    }
    if (banner != null) {
      out.writeInt(1)
      banner.writeToParcel(out, 0)
    } else {
      out.writeInt(0)
    }
    // writeStringList also encodes a null list, and createStringArrayList reads it back as null.
    out.writeStringList(tags)
  }

  class PayloadCreator : Parcelable.Creator<ChatPayload> {
    /**
     * Constructor arguments are evaluated left to right, so each readInt lines up with the slot
     * written in the same position; any non-zero flag counts as present.
     */
    override fun createFromParcel(src: Parcel) =
      ChatPayload(
        if (src.readInt() != 0) TextBlock.CREATOR.createFromParcel(src) else null,
        if (src.readInt() != 0) TextBlock.CREATOR.createFromParcel(src) else null,
        if (src.readInt() != 0) TextBlock.CREATOR.createFromParcel(src) else null,
        if (src.readInt() != 0) TextBlock.CREATOR.createFromParcel(src) else null,
        if (src.readInt() != 0) TextBlock.CREATOR.createFromParcel(src) else null,
        src.createStringArrayList()
      )
    override fun newArray(size: Int) = arrayOfNulls<ChatPayload>(size)
  }

  override fun equals(u: Any?) : Boolean {
    if (this === u) {
      return true
    } else {
      if (u is ChatPayload) {
        return (header == u.header &&
          footer == u.footer &&
          body == u.body &&
          sidebar == u.sidebar &&
          banner == u.banner &&
          tags == u.tags)
      } else {
        return false
      }
    }
  }

  override fun hashCode() : Int {
    var result = 0
    // Six fields fold as result = 31 * result + hash in declaration order, null adding 0; equals
    // compares the same six, with tags compared as lists.
    result = 31 * result + (header?.hashCode() ?: 0)
    result = 31 * result + (footer?.hashCode() ?: 0)
    result = 31 * result + (body?.hashCode() ?: 0)
    result = 31 * result + (sidebar?.hashCode() ?: 0)
    result = 31 * result + (banner?.hashCode() ?: 0)
    result = 31 * result + (tags?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "\u2588\u2588"
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ChatPayload> = PayloadCreator()
  }
}
