/*
 * Wraps a CardDraft as a Parcelable whose parcel form is just the draft's own data.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.CardDraft

data class Holder(val payload: CardDraft) : Parcelable {
    override fun writeToParcel(p: Parcel, flags: Int) { payload.writeToParcel(p, 0) }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Holder> {
        override fun newArray(size: Int) = arrayOfNulls<Holder>(size)
        override fun createFromParcel(p: Parcel) = Holder(CardDraft.CREATOR.createFromParcel(p))
    }
    /**
     * Every instance prints as the same fixed string instead of listing its payload.
     */
    override fun toString() = "\u2588\u2588"
}
