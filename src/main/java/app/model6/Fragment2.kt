/*
 * Defines a sealed family of parcelable fragments: a text fragment with a count, and link and
 * image fragments that each hold an optional attachment and caption. Each subclass has its own
 * CREATOR, whose reads follow that subclass's write order. The base class writes nothing that
 * records which subclass produced the bytes, so the reader has to pick the matching CREATOR
 * itself.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

sealed class Fragment2 : Parcelable {

    data class TextFragment(
        val text: String?,
        val count: Int
    ) : Fragment2() {
        
        override fun describeContents(): Int = 0
        
        override fun toString(): String {
            return "\u2588\u2588"
        }
        
        /**
         * Writes the text and then the count. A null text goes in as a null string and comes back
         * as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeInt(count)
        }

        
        companion object CREATOR : Parcelable.Creator<TextFragment> {
            override fun createFromParcel(parcel: Parcel): TextFragment {
                val text = parcel.readString()
                val count = parcel.readInt()
                return TextFragment(text, count)
            }

            
            override fun newArray(size: Int): Array<TextFragment?> = arrayOfNulls(size)
        }
    }


    /**
     * Has the same layout as ImageFragment (flag, attachment, caption), so bytes written by one
     * can be read by the other's CREATOR.
     */
    data class LinkFragment(
        val attachment: Attachment? = null,
        val caption: String? = null
    ) : Fragment2() {
        
        override fun describeContents(): Int = 0
        
        override fun toString(): String {
            return "\u2588\u2588"
        }
        
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The 1 or 0 flag written before the attachment lets createFromParcel tell a null
            // attachment from a written one. On read, any nonzero flag counts as present.
            if (attachment != null) {
                parcel.writeInt(1)
                attachment.writeToParcel(parcel, 0)
            } else parcel.writeInt(0)
            parcel.writeString(caption)
        }

        
        companion object CREATOR : Parcelable.Creator<LinkFragment> {
            override fun createFromParcel(parcel: Parcel): LinkFragment {
                // With a null attachment and caption "x", the parcel holds 0 and then "x". The 0
                // makes this line skip Attachment parsing and go straight to the caption.
                val attachment = if (parcel.readInt() != 0) Attachment.CREATOR.createFromParcel(parcel) else null
                val caption = parcel.readString()
                return LinkFragment(attachment, caption)
            }

            
            override fun newArray(size: Int): Array<LinkFragment?> = arrayOfNulls(size)
        }
    }


    data class ImageFragment(
        val attachment: Attachment? = null,
        val caption: String? = null
    ) : Fragment2() {
        
        override fun describeContents(): Int = 0
        
        override fun toString(): String {
            return "\u2588\u2588"
        }
        
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (attachment != null) {
                parcel.writeInt(1)
                attachment.writeToParcel(parcel, 0)
            } else parcel.writeInt(0)
            parcel.writeString(caption)
        }

        
        companion object CREATOR : Parcelable.Creator<ImageFragment> {
            override fun createFromParcel(parcel: Parcel): ImageFragment {
                val attachment = if (parcel.readInt() != 0) Attachment.CREATOR.createFromParcel(parcel) else null
                val caption = parcel.readString()
                return ImageFragment(attachment, caption)
            }

            
            override fun newArray(size: Int): Array<ImageFragment?> = arrayOfNulls(size)
        }
    }
}
