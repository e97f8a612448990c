/*
 * Packs a conversation's title, an optional item list, two text blocks and a tag set into a
 * parcel, then rebuilds it field by field in the same order. Items and text blocks use their own
 * parcel code, so any change to the StoredItem or TextBlock layout shifts every value read after
 * them.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.TextBlock
import app.downloads.StoredItem
import app.parcel.ListParcelWriter
import app.model6.ParcelSets as StringSetReader

data class Conversation(
	val title: String?,
	val items: List<StoredItem>?,
	val owner: TextBlock,
	val recipient: TextBlock,
	val tags: Set<String>
) : Parcelable {
	
	override fun describeContents(): Int = 0
	
	override fun toString(): String {
		return "\u2588\u2588"
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		// createFromParcel expects a nonzero flag and then a count before the items, and a single
		// 0 for a null list, so the helper's output has to match that layout.
		if (items != null) {
			for (item in ListParcelWriter.write(parcel, 1, items)) item.writeToParcel(parcel, 0)
		} else parcel.writeInt(0)
		owner.writeToParcel(parcel, 0)
		recipient.writeToParcel(parcel, 0)
		parcel.writeInt(tags.size)
		for (tag in tags) {
			parcel.writeString(tag)
		}
	}

	
	companion object CREATOR : Parcelable.Creator<Conversation> {
		override fun createFromParcel(parcel: Parcel): Conversation {
			val title = parcel.readString()
			val items: ArrayList<StoredItem>?
			if (parcel.readInt() != 0) {
				val count = parcel.readInt()
				items = ArrayList(count)
				repeat(count) {
					items.add(StoredItem.CREATOR.createFromParcel(parcel))
				}
			} else items = null
			val owner = TextBlock.CREATOR.createFromParcel(parcel)
			val recipient = TextBlock.CREATOR.createFromParcel(parcel)
			var remaining = parcel.readInt()
			// LinkedHashSet keeps the tags in the order they were written. When remaining starts
			// at 0, the loop never runs and the set stays empty.
			val tags = LinkedHashSet<String>(remaining)
			// each call reads one entry into the set and returns the updated remaining count
			while (remaining != 0) {
				remaining = StringSetReader.readInto(parcel, tags, remaining, -1)
			}
			return Conversation(title, items, owner, recipient, tags)
		}
		
		override fun newArray(size: Int): Array<Conversation?> = arrayOfNulls(size)
	}
}
