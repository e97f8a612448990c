/*
 * Wraps a card draft, a title and a list of conversations as one Parcelable case. writeToParcel
 * puts down the draft, then the title, then the conversation list through ParcelUtil. The creator
 * reads them back in that same order, so the two sides must change together. Equality and hashing
 * cover all three fields.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.CardDraft
import app.model7.Conversation
import app.session.ParcelUtil

sealed class Envelope : Parcelable {
    class Payload(
        val descriptor: CardDraft?,
        val title: String?,
        val items: List<Conversation>?
    ) : Envelope() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null descriptor throws here, so a Payload must hold a draft before it is written.
            descriptor!!.writeToParcel(parcel, 0)
            parcel.writeString(title)
            // writes the item count, then each item follows
            val iterator = ParcelUtil.writeIteratorWith(items, parcel)
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "██"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Payload) return false

            if (descriptor != other.descriptor) return false
            if (title != other.title) return false
            // List equality compares the conversations element by element, in order.
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = descriptor?.hashCode() ?: 0
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (items?.hashCode() ?: 0)
            return result
        }

        companion object CREATOR :
            android.os.Parcelable.Creator<Payload> {
            override fun createFromParcel(parcel: Parcel): Payload {
                return Payload(
                    CardDraft.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    run {
                        // The count written ahead of the items sizes the list, and each element is
                        // built by reading the next conversation, so the creator always returns a
                        // non-null list.
                        val listSize = parcel.readInt()
                        MutableList<Conversation>(listSize) {
                            Conversation.CREATOR.createFromParcel(parcel)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Payload?> = arrayOfNulls(size)
        }
    }
}
