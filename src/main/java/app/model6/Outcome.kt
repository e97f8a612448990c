/*
 * Outcome is an abstract Parcelable whose two data subclasses expose a CardDraft origin, an
 * enabled flag and a kind taken from the origin's palette. Both subclasses write the origin first,
 * then enabled and selected as 0/1 and the note. PlainOutcome then writes its ParcelItem set with
 * a bare count. ExtendedOutcome writes its ShareParams set behind a 0/1 marker, followed by its
 * config through writeParcelable.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.model10.ParcelItem
import app.model11.ShareParams

abstract class Outcome() : Parcelable{
    abstract val origin:CardDraft?
    abstract val isEnabled: Boolean
    abstract val kind:ColorPalette?


   data class PlainOutcome (override val origin:CardDraft?, val enabled:Boolean, val selected:Boolean, val note:String?, val items:Set<ParcelItem>?):Outcome(){
        // kind is read from origin's palette each time, so a null origin throws here.
        override val kind get() = origin!!.palette
        override val isEnabled get() = enabled
        override fun describeContents(): Int = 0


       override fun toString(): String {
           return "██"
       }

       override fun writeToParcel(dest: Parcel, flags: Int) {
            origin!!.writeToParcel(dest,0)
            dest.writeInt(if(enabled)1 else 0)
            dest.writeInt(if(selected)1 else 0)
            dest.writeString(note)
            // items must be non-null; no marker is written, so reading always yields a set, empty
            // when the count is 0.
            dest.writeInt(items!!.size)
            items.forEach { it.writeToParcel(dest,0) }
        }
      companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PlainOutcome> = PlainOutcomeCreator()

        }

        class PlainOutcomeCreator: Parcelable.Creator<PlainOutcome>{
            /**
             * The block inside braces is invoked at once; with a count of 3 it reads three
             * ParcelItems into a LinkedHashSet, keeping their written order.
             */
            override fun createFromParcel(source: Parcel): PlainOutcome = PlainOutcome(CardDraft.CREATOR.createFromParcel(source),source.readInt() != 0,source.readInt() != 0,source.readString(),{val count = source.readInt();val ls:MutableSet<ParcelItem> = LinkedHashSet(count);repeat(count){ls+=ParcelItem.CREATOR.createFromParcel(source)}; ls}())
            override fun newArray(size: Int) = arrayOfNulls<PlainOutcome>(size)
        }

    }

    /**
     * The defaults describe an outcome that is enabled, not selected, has no note or items, and
     * has Outcome2.Finished.DoneState as its config.
     */
    data class ExtendedOutcome(override val origin:CardDraft?, val enabled:Boolean = true, val selected:Boolean = false, val note:String? = null, val items:Set<ShareParams>? = null, val config:Outcome2? = Outcome2.Finished.DoneState):Outcome(){
        override val kind get() = origin!!.palette
        override val isEnabled get() = enabled
        override fun describeContents(): Int = 0

        override fun toString(): String {
            return "██"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            origin!!.writeToParcel(dest,0)
            dest.writeInt(if(enabled)1 else 0)
            dest.writeInt(if(selected)1 else 0)
            dest.writeString(note)
            if(items!=null) {
                dest.writeInt(1)
                dest.writeInt(items.size)
                items.forEach { it.writeToParcel(dest, 0) }
            }
            else dest.writeInt(0)
            // writeParcelable stores the config's class name before its data, so readParcelable
            // can rebuild the concrete Outcome2 type; a null config comes back as null.
            dest.writeParcelable(config, flags)
        }
        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ExtendedOutcome> = ExtendedOutcomeCreator()

        }

        class ExtendedOutcomeCreator: Parcelable.Creator<ExtendedOutcome>{
            /**
             * The items marker decides between reading count-prefixed ShareParams into a
             * LinkedHashSet and passing null.
             */
            override fun createFromParcel(source: Parcel): ExtendedOutcome = ExtendedOutcome(CardDraft.CREATOR.createFromParcel(source),source.readInt() != 0,source.readInt() != 0,source.readString(),if(source.readInt()!= 0) {val count = source.readInt();val ls:MutableSet<ShareParams> = LinkedHashSet(count);repeat(count){ls+=ShareParams.CREATOR.createFromParcel(source)}; ls }else null,source.readParcelable(ExtendedOutcome::class.java.classLoader))
            override fun newArray(size: Int) = arrayOfNulls<ExtendedOutcome>(size)
        }

    }
}
