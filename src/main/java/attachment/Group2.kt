/*
 * Groups a title, a colour, an optional attachment, a creation date, an expanded flag, an optional
 * icon and a visibility flag, and parcels them in one fixed field order. Each optional nested
 * object is preceded by a 0 or 1 marker, so the reader knows whether to parse it. No equals or
 * hashCode is defined, so instances compare by identity.
 */
package attachment

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.BooleanParcelWriter
import java.util.Date
import post.Post.PostDetails

class Group2(
	var title: String? = null,
	var color: String? = null,
	var attachment: Attachment? = null,
	var createdAt: Date? = Date(),
	var expanded: Boolean = false,
	var icon: PostDetails? = null,
	var visible : Boolean? = null,
):Parcelable {
	companion object CREATOR : Parcelable.Creator<Group2> {

		override fun createFromParcel(parcel: Parcel): Group2 {
			return Group2(
				parcel.readString(),
				parcel.readString(),
				when(parcel.readInt()) {
					0-> null
					else -> Attachment.createFromParcel(parcel)
				},
				parcel.readSerializable() as Date?,
				parcel.readInt() != 0,
				when(parcel.readInt()) {
					0 -> null
					else -> PostDetails.createFromParcel(parcel)
				},
				when(parcel.readInt()) {
					0 -> null
					else -> parcel.readInt() != 0
				},
			)
		}

		override fun newArray(size: Int): Array<out Group2?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0;
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
		dest.writeString(color)
        // Binding attachment to a local lets the compiler smart-cast it, because a var property
        // may change between the check and the call; icon below uses ?. for the same reason.
        when (val aux: Attachment? = attachment) {
            null -> dest.writeInt( 0 )
            else -> {
                dest.writeInt( 1 )
                aux.writeToParcel( dest,  0 )
            }
        }
		dest.writeSerializable(createdAt)
		dest.writeInt(if (expanded) 1 else 0)

        when(icon) {
            null -> dest.writeInt( 0 )
            else -> {
                dest.writeInt( 1 )
                icon?.writeToParcel( dest, 0 )
            }
        }
		when(visible) {
			null -> dest.writeInt( 0 )
			else -> BooleanParcelWriter.write( dest, 1, visible!! )
		}
	}

}
