/*
 * Destination is an abstract Parcelable that exposes a title, a subtitle, a hidden flag, an
 * optional Stamp and an optional Transfer; the alias properties below only rename these.
 * ResolvedDestination and UnresolvedDestination implement it, and each has its own parcel layout.
 * The two layouts differ only in the path string that ResolvedDestination writes after subtitle.
 * Neither layout begins with a marker of its subclass, so the bytes must be read with the CREATOR
 * of the same subclass that wrote them.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.payment2.Transfer

abstract class Destination() : Parcelable{
  abstract val title: String?
  abstract val subtitle: String?
  abstract val isHidden: Boolean
  abstract val action: Stamp?
  abstract val extra:Transfer?

  /*
   * The post details screen's names for the slots its launchers fill (PostsView, PostActionObserver,
   * DestinationRouter): the padoq, the post, whether to open the comments, the video's position.
   */
  val clubId: String get() = title.orEmpty()
  val postId: String get() = subtitle.orEmpty()
  val scrollToComments: Boolean get() = isHidden
  val video: Stamp? get() = action
  /** A destination opened from a notification: the post details mark that notification read. No starter hands one yet
   *  (the notifications list's destination carries no notification id). */
  interface Event { val notificationId: String? }

    /**
     * A destination that also holds a path; hidden and tag default to false and null, and action
     * and extra default to null.
     */
    data class ResolvedDestination(override val title: String?, override val subtitle: String?, val path:String?, val hidden: Boolean = false, val tag:String?=null, override val action: Stamp?=null, override val extra:Transfer?=null):Destination(){
        /**
         * The abstract isHidden is served from the hidden constructor field.
         */
        override val isHidden get() = hidden
        override fun toString(): String {
            return "██"
        }

        override fun describeContents() = 0
        /**
         * Written order: title, subtitle, path, hidden as 0/1, tag, then action and extra, each
         * preceded by a 0/1 marker; the creator below reads fields in exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(subtitle)
            dest.writeString(path)
            dest.writeInt(if(hidden)1 else 0)
            dest.writeString(tag)
            // The Stamp's bytes follow only when the marker is 1, so a null action costs one int
            // and is read back as null.
            if(action!=null) {
                dest.writeInt(1)
                action.writeToParcel(dest, 0)
            }
            else dest.writeInt(0)
            if(extra!=null) {
                dest.writeInt(1)
                extra.writeToParcel(dest, 0)
            }
            else dest.writeInt(0)
        }
        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ResolvedDestination> = ResolvedDestinationCreator()

        }

        class ResolvedDestinationCreator: Parcelable.Creator<ResolvedDestination>{
            /**
             * Arguments are evaluated left to right, so each read lines up with the written order;
             * for example, a marker of 0 for action is followed directly by the extra marker.
             */
            override fun createFromParcel(source: Parcel): ResolvedDestination = ResolvedDestination(source.readString(),source.readString(),source.readString(),source.readInt() != 0,source.readString(),if(source.readInt()!= 0) Stamp.CREATOR.createFromParcel(source) else null,if(source.readInt()!= 0) Transfer.CREATOR.createFromParcel(source) else null)
            override fun newArray(size: Int): Array<ResolvedDestination?> = arrayOfNulls(size)
        }


    }

     /**
      * The same fields as ResolvedDestination without path, so its layout is one string shorter.
      */
     data class UnresolvedDestination(override val title: String?, override val subtitle: String?, val hidden: Boolean = false, val tag:String?=null, override val action: Stamp?=null, override val extra:Transfer?=null):Destination(){
         override val isHidden get() = hidden
         override fun describeContents() = 0
         override fun toString(): String {
             return "██"
         }

         /**
          * Written order: title, subtitle, hidden as 0/1, tag, then action and extra behind 0/1
          * markers.
          */
         override fun writeToParcel(dest: Parcel, flags: Int) {
             dest.writeString(title)
             dest.writeString(subtitle)
             dest.writeInt(if(hidden)1 else 0)
             dest.writeString(tag)
             if(action!=null){
                 dest.writeInt(1)
                 action.writeToParcel(dest, 0)
             }
             else dest.writeInt(0)
             if(extra!=null) {
                 dest.writeInt(1)
                 extra.writeToParcel(dest, 0)
             }
             else dest.writeInt(0)
         }
         companion object {

             @JvmField
             val CREATOR: Parcelable.Creator<UnresolvedDestination> = UnresolvedDestinationCreator()

         }

         class UnresolvedDestinationCreator: Parcelable.Creator<UnresolvedDestination>{
             /**
              * Reads the fields in the same order as writeToParcel above.
              */
             override fun createFromParcel(source: Parcel): UnresolvedDestination = UnresolvedDestination(source.readString(),source.readString(),source.readInt() != 0,source.readString(),if(source.readInt()!= 0) Stamp.CREATOR.createFromParcel(source) else null,if(source.readInt()!= 0) Transfer.CREATOR.createFromParcel(source) else null)
             override fun newArray(size: Int): Array<UnresolvedDestination?> = arrayOfNulls(size)
         }

    }




}
