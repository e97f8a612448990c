/*
 * Carries the fields of a post draft and moves them through an Android Parcel. writeToParcel
 * writes the fields in declaration order, and PostDraftCreator.createFromParcel reads them back in
 * exactly that order, so any field that is added, removed or reordered must change in both methods
 * together. Booleans travel as ints, categories as enum names, and each collection is preceded by
 * an int count. equals and hashCode cover the same thirteen fields.
 */
package post.data

import android.os.Parcel
import android.os.Parcelable
import app.event.ItemType
import app.item.ParcelableItem
import datetime.DateTime
import app.session.ParcelUtil as CollectionParceler
import app.model6.ParcelSets as StringSetReader

// PostDraft.
class PostDraft(
   val uuid:            String?,
   var title:           String?,
   var subtitle:        String?,
   val isPrivate:       Boolean,
   val allowComments:   Boolean,
   val allowSharing:    Boolean,
   val allowRatings:    Boolean,
   var body:            String?,
   var location:        DateTime?,
   var attachments:     List<ParcelableItem>?,
   val categories:      List<ItemType>?,
   var active:          Boolean,
   val labels:          MutableSet<String>

): Parcelable {

   /** A copy with the given title and active flag; the other fields stay shared. */
   fun copy(title: String? = this.title, active: Boolean = this.active) = PostDraft(
      uuid, title, subtitle, isPrivate, allowComments, allowSharing, allowRatings, body, location,
      attachments, categories, active, labels)

   /** The labels under the name the member's badge selection reads them by (her badge uris). */
   val ids: Set<String> get() = labels



   // Static elements.
   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PostDraft> = PostDraftCreator()
   }

   class PostDraftCreator: Parcelable.Creator<PostDraft> {
      /**
       * A parcel has no field tags, so one read too many or too few here shifts every later field.
       */
      override fun createFromParcel(source: Parcel): PostDraft {
         val uuid          = source.readString()
         val title         = source.readString()
         val subtitle      = source.readString()
         val isPrivate     = source.readInt() != 0
         val allowComments = source.readInt() != 0
         val allowSharing  = source.readInt() != 0
         val allowRatings  = source.readInt() != 0
         val body          = source.readString()
         val location      = source.readSerializable() as DateTime?
         var attachmentCount = source.readInt()
         // The count sizes the list up front. A negative count makes the ArrayList constructor
         // throw before any item is read, and zero skips the loop, leaving an empty but non-null
         // list.
         val attachments   = ArrayList<ParcelableItem>(attachmentCount)
         while (attachmentCount != 0) {
            // Items are loaded with this class's class loader, and the non-null cast makes a null
            // entry in the parcel throw here.
            attachments.add(source.readParcelable<ParcelableItem>(PostDraft::class.java.classLoader) as ParcelableItem)
            attachmentCount--
         }
         var categoryCount = source.readInt()
         val categories    = ArrayList<ItemType>(categoryCount)
         while (categoryCount != 0) {
            // Categories travel by enum name, so valueOf throws IllegalArgumentException if a
            // stored name no longer matches any ItemType constant.
            categories.add(ItemType.valueOf(source.readString()!!))
            categoryCount--
         }
         val active        = source.readInt() != 0
         var labelCount    = source.readInt()
         val labels        = LinkedHashSet<String>(labelCount)
         while (labelCount != 0) {
            // readInto returns the count still to read, and the loop ends only when that reaches
            // zero; with labelCount 0 nothing is read and labels stays empty.
            labelCount = StringSetReader.readInto(source, labels, labelCount, -1)
         }
         // The draft built here always has non-null attachments and categories lists.
         return PostDraft(
            uuid           = uuid,
            title          = title,
            subtitle       = subtitle,
            isPrivate      = isPrivate,
            allowComments  = allowComments,
            allowSharing   = allowSharing,
            allowRatings   = allowRatings,
            body           = body,
            location       = location,
            attachments    = attachments,
            categories     = categories,
            active         = active,
            labels         = labels
         )
      }

      override fun newArray(size: Int): Array<PostDraft?> {
         return arrayOfNulls(size)
      }
   }





   // Parcelable.
   override fun describeContents(): Int {
      return 0
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PostDraft) return false
      if (uuid != other.uuid) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (isPrivate != other.isPrivate) return false
      if (allowComments != other.allowComments) return false
      if (allowSharing != other.allowSharing) return false
      if (allowRatings != other.allowRatings) return false
      if (body != other.body) return false
      if (location != other.location) return false
      // Lists and the label set compare by content through their own equals, not by identity.
      if (attachments != other.attachments) return false
      if (categories != other.categories) return false
      if (active != other.active) return false
      if (labels != other.labels) return false
      return true
   }

   override fun hashCode(): Int {
      // Kotlin's hashCode on a nullable value yields 0 for null, so a draft whose strings are all
      // null still hashes without throwing.
      var result = uuid.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + subtitle.hashCode()
      // Each Boolean adds 1 or 0 after multiplying by 31: a running result of 2 with isPrivate
      // true becomes 31*2+1 = 63.
      result = 31 * result + (if (isPrivate) 1 else 0)
      result = 31 * result + (if (allowComments) 1 else 0)
      result = 31 * result + (if (allowSharing) 1 else 0)
      result = 31 * result + (if (allowRatings) 1 else 0)
      result = 31 * result + body.hashCode()
      result = 31 * result + location.hashCode()
      result = 31 * result + attachments.hashCode()
      result = 31 * result + categories.hashCode()
      result = 31 * result + (if (active) 1 else 0)
      result = 31 * result + labels.hashCode()
      return result
   }

   override fun toString(): String {
      // Returns a fixed two-character string, so logging a draft shows none of its field values.
      return "\u2588\u2588"
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(uuid)
      dest.writeString(title)
      dest.writeString(subtitle)
      dest.writeInt(if (isPrivate) 1 else 0)
      dest.writeInt(if (allowComments) 1 else 0)
      dest.writeInt(if (allowSharing) 1 else 0)
      dest.writeInt(if (allowRatings) 1 else 0)
      dest.writeString(body)
      dest.writeSerializable(location)
      // createFromParcel reads an int count before the items, so whatever writeSizeAndIterate puts
      // in the parcel ahead of the returned iterator must be that count.
      val attachmentIterator = CollectionParceler.writeSizeAndIterate(attachments, dest)
      while (attachmentIterator.hasNext()) {
         dest.writeParcelable(attachmentIterator.next(), flags)
      }
      val categoryIterator = CollectionParceler.writeSizeAndIterate(categories, dest)
      while (categoryIterator.hasNext()) {
         dest.writeString(categoryIterator.next().name)
      }
      dest.writeInt(if (active) 1 else 0)
      dest.writeInt(labels.size)
      for (label in labels) {
         dest.writeString(label)
      }
   }
}
