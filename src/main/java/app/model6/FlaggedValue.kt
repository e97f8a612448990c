/*
 * FlaggedValue pairs a CardDraft with an enabled flag for passing through a Parcel: first the
 * draft's own layout, then enabled as 0/1.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.CardDraft

data class FlaggedValue(val origin:CardDraft?, val enabled:Boolean):Parcelable{
    override fun describeContents() = 0
    override fun toString(): String {
        return "██"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // origin must be non-null, and no presence marker is written, so the creator always builds
        // a CardDraft from the bytes.
        origin!!.writeToParcel(dest,0)
        dest.writeInt(if(enabled)1 else 0)
    }
  companion object {

        @JvmField
    val CREATOR: Parcelable.Creator<FlaggedValue> = FlaggedValueCreator()

    }

    class FlaggedValueCreator: Parcelable.Creator<FlaggedValue>{
        override fun createFromParcel(source: Parcel): FlaggedValue = FlaggedValue(CardDraft.CREATOR.createFromParcel(source),source.readInt() != 0)
        override fun newArray(size: Int) : Array<FlaggedValue?> = arrayOfNulls(size)
    }

}
