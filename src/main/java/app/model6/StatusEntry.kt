/*
 * StatusEntry carries a CardDraft origin, a label, an enabled flag and a note through a Parcel.
 * The draft and caption properties only rename origin and note. The layout is the draft's own
 * bytes, then label, enabled as 0/1, and note, and the creator reads them in that order.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.CardDraft

data class StatusEntry(val origin:CardDraft?, val label:String?, val enabled:Boolean, val note:String?):Parcelable{
    /** The interstitial post prompt reads the padoq and the post's sub type under these names. */
    val draft: CardDraft? get() = origin
    val caption: String? get() = note

    override fun describeContents() = 0
    override fun toString(): String {
        return "██"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // origin must be non-null; no marker is written, so reading always constructs a CardDraft.
        origin!!.writeToParcel(dest,0)
        dest.writeString(label)
        dest.writeInt(if(enabled)1 else 0)
        dest.writeString(note)
    }
   companion object {

       @JvmField
    val CREATOR: Parcelable.Creator<StatusEntry> = StatusEntryCreator()

    }

    class StatusEntryCreator: Parcelable.Creator<StatusEntry>{
        /**
         * Reads the fields in the order writeToParcel wrote them.
         */
        override fun createFromParcel(source: Parcel): StatusEntry = StatusEntry(CardDraft.CREATOR.createFromParcel(source),source.readString(),source.readInt() != 0,source.readString())
        override fun newArray(size: Int) :Array<StatusEntry?> = arrayOfNulls(size)
    }


}
