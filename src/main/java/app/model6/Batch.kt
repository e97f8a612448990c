/*
 * Batch carries a title, a ColorPalette kind, an optional list of Credentials and a pinned flag
 * through an Android Parcel. writeToParcel and BatchCreator.createFromParcel must keep one order:
 * title, the kind's enum name, a 0/1 marker for the list followed by its size and each entry, then
 * pinned as 0/1.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.category.ColorPalette

data class Batch(val title:String?, val kind: ColorPalette?, val entries:ArrayList<Credentials>?, val pinned:Boolean=false):Parcelable{
    override fun describeContents() = 0
    override fun toString(): String {
        return "██"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // kind must be non-null here; only its constant name is stored, and the reader turns it
        // back with ColorPalette.valueOf, which throws for a name that is not a constant.
        dest.writeString(kind!!.name)
        // The marker keeps null apart from empty: null writes just 0, an empty list writes 1 then
        // a size of 0.
        if(entries!=null){
            dest.writeInt(1)
            dest.writeInt(entries.size)
            entries.forEach { it.writeToParcel(dest,0) }
        }
        else dest.writeInt(0)
        dest.writeInt(if(pinned)1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Batch> = BatchCreator()

    }

    class BatchCreator: Parcelable.Creator<Batch>{
        /**
         * With a marker of 1 and a count of 2, two Credentials are read in the order they were
         * written into an ArrayList sized 2.
         */
        override fun createFromParcel(source: Parcel): Batch = Batch(source.readString(),ColorPalette.valueOf(source.readString()!!),if(source.readInt()!= 0) {val count = source.readInt();val ls:ArrayList<Credentials> = ArrayList(count);repeat(count){ls+=Credentials.CREATOR.createFromParcel(source)}; ls }else null,source.readInt()!= 0)
        override fun newArray(size: Int) = arrayOfNulls<Batch>(size)
    }

}
