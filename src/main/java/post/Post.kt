/*
 * Models a post with its author ownership, text, display titles, pin and visibility flags and
 * optional details. PostDetails writes itself to an Android Parcel as the kind name, then the
 * attachments, then the caption, and CREATOR reads the fields back in that same order.
 */
package post

import android.os.Parcel
import android.os.Parcelable
import app.chat.model.GroupActivityType
import app.chat.model.GroupMember
import app.session.ParcelUtil
import attachment.Attachment
import java.util.Date

data class Post(
    val id: String?,
    val author: Ownership?,
    val text: String?,
    var title: String?,
    var subtitle: String?,
    val content: GroupMember?,
    val pinned: Boolean,
    val createdAt: Date?,
    val visible: Boolean,
    var details: PostDetails?
) {
    override fun toString() = "\u2588\u2588"

    enum class Ownership {
        MY,
        ENEMY,
    }

    data class PostDetails(
        val kind: GroupActivityType?,
        val attachments: List<Attachment>?,
        val caption: String?,
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null kind throws here, and this name is what createFromParcel later hands to
            // valueOf.
            parcel.writeString(kind!!.name)
            for (a in ParcelUtil.prepareWrite(attachments, parcel)) {
                a.writeToParcel(parcel, 0)
            }
            parcel.writeString(caption)
        }

        override fun toString() = "\u2588\u2588"

        companion object CREATOR : Parcelable.Creator<PostDetails> {
            override fun createFromParcel(parcel: Parcel): PostDetails {
                // The string read must exactly match a GroupActivityType name, or valueOf throws.
                val kind = GroupActivityType.valueOf(parcel.readString()!!)
                // An int count comes before the attachments, so the write side must emit that
                // count ahead of the entries.
                var count = parcel.readInt()
                val attachments = ArrayList<Attachment>(count)
                while (count != 0) {
                    attachments.add(Attachment.CREATOR.createFromParcel(parcel))
                    count--
                }
                // The caption is read last because writeToParcel writes it last; reading out of
                // order would misread every later field.
                val caption = parcel.readString()
                return PostDetails(
                    kind = kind,
                    attachments = attachments,
                    caption = caption,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PostDetails>(size)
        }
    }
}
