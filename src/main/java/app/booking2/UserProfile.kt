/*
 * Carries a user profile, in which every field may be null, through an Android Parcel.
 * writeToParcel writes the fields in declaration order, and UserProfileCreator reads them back by
 * position in that same order. The writer, the reader and the constructor's parameter order must
 * therefore change together. Most fields get an int presence flag before their value, with 0
 * meaning null. The leading strings, the date and the note rely on the parcel's own null handling
 * instead. Enums travel as their names and are rebuilt with valueOf.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.BooleanParcelWriter
import app.cards.draft.TagSet
import app.category.ColorPalette
import app.event.ItemType
import app.talveren.Grouping
import app.item.ParcelableItem
import app.model14.Visibility
import app.model6.ParcelSets
import app.model6.ParcelWriter
import app.parcel.ListParcelWriter
import java.util.Date

data class UserProfile(
    var name: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var status: ColorPalette?=null,
    var groups: List<Grouping>? = null,
    var tags: Set<String>? = null,
    var links: List<TagSet>? = null,
    var verified: Boolean? = null,
    var role: Visibility?=null,
    var level: Int? = null,
    var active: Boolean? = null,
    var createdAt: Date? = null,
    var history: List<ParcelableItem>? = null,
    var scopes: Set<ItemType>? = null,
    var note: String? = null
): Parcelable {
    override fun describeContents(): Int = 0
    override fun toString() = "██"
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phone)

        // Status
        if (status != null) {
            // Flag 1 precedes the enum name. The reader checks the flag, then calls
            // ColorPalette.valueOf, which throws if the name matches no constant.
            parcel.writeInt(1)
            parcel.writeString(status!!.name)
        } else parcel.writeInt(0)

        // Groups List
        if (groups != null) {
            // The reader expects the flag, a size, and then one parcelable per element, which
            // writeList and this forEach must produce together.
            ListParcelWriter.writeList(parcel, 1, groups!!).forEach { parcel.writeParcelable(it, flags) }
        } else parcel.writeInt(0)

        // Tags Set
        if (tags != null) {
            // Sets are written as flag 1, the size, then each string in iteration order. The
            // LinkedHashSet on the read side keeps that order.
            parcel.writeInt(1)
            parcel.writeInt(tags!!.size)
            tags!!.forEach { parcel.writeString(it) }
        } else parcel.writeInt(0)

        // Links List
        if (links != null) {
            ListParcelWriter.writeList(parcel, 1, links!!).forEach { parcel.writeParcelable(it, flags) }
        } else parcel.writeInt(0)

        // Verified Boolean
        if (verified != null) {
            // The reader treats this int as presence, then reads one more int in which nonzero
            // means true, so writeBoolean must leave that layout.
            BooleanParcelWriter.writeBoolean(parcel, 1, verified!!)
        } else parcel.writeInt(0)

        // Role Enum
        if (role != null) {
            parcel.writeInt(1)
            parcel.writeString(role!!.name)
        } else parcel.writeInt(0)

        // Level Int
        if (level != null) {
            // The reader takes the flag and then a single int as the level, so writePair with flag
            // 1 must write exactly those two ints.
            ParcelWriter.writePair(parcel, 1, level!!)
        } else parcel.writeInt(0)

        // Active Boolean
        if (active != null) {
            BooleanParcelWriter.writeBoolean(parcel, 1, active!!)
        } else parcel.writeInt(0)

        // CreatedAt Date
        parcel.writeSerializable(createdAt)

        // History List
        if (history != null) {
            ListParcelWriter.writeList(parcel, 1, history!!).forEach { parcel.writeParcelable(it, flags) }
        } else parcel.writeInt(0)

        // Scopes Set
        if (scopes != null) {
            // Scopes follow the tags layout but store each ItemType by its name. On read,
            // duplicates collapse in the set.
            parcel.writeInt(1)
            parcel.writeInt(scopes!!.size)
            scopes!!.forEach { parcel.writeString(it.name) }
        } else parcel.writeInt(0)

        // The note comes last, so any field added before it must be written and read at the same
        // position.
        parcel.writeString(note)
    }
    class UserProfileCreator : Parcelable.Creator<UserProfile> {
        // list elements are kept as read, without a null check
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UserProfile {
            // Arguments are positional, and each one reads from the parcel as it is evaluated from
            // left to right, so their order is the wire format.
            return UserProfile(
                parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() != 0) ColorPalette.valueOf(parcel.readString()) else null,
                if (parcel.readInt() != 0) {
                    // A null list leaves only the 0 flag, so the size is read only after a nonzero
                    // flag. The size is then counted down to zero.
                    var size = parcel.readInt()
                    ArrayList<Grouping?>(size).also { container ->
                        while (size != 0) {
                            container.add(parcel.readParcelable<Grouping>(UserProfile::class.java.classLoader))
                            size--
                        }
                    } as List<Grouping>
                } else null,
                if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    LinkedHashSet<String>(size).also { container ->
                        while (size != 0) {
                            // readInto gets the container, the remaining count and -1, and it
                            // returns the new remaining count. The loop ends only when that count
                            // reaches zero.
                            size = ParcelSets.readInto(parcel, container, size, -1)
                        }
                    }
                } else null,
                if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    ArrayList<TagSet?>(size).also { container ->
                        while (size != 0) {
                            container.add(parcel.readParcelable<TagSet>(UserProfile::class.java.classLoader))
                            size--
                        }
                    } as List<TagSet>
                } else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) Visibility.valueOf(parcel.readString()) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    ArrayList<ParcelableItem?>(size).also { container ->
                        while (size != 0) {
                            container.add(parcel.readParcelable<ParcelableItem>(UserProfile::class.java.classLoader))
                            size--
                        }
                    } as List<ParcelableItem>
                } else null,
                if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    LinkedHashSet<ItemType>(size).also { container ->
                        while (size != 0) {
                            // Each name must match an ItemType constant. A name with no matching
                            // constant makes valueOf throw, and the whole read fails.
                            container.add(ItemType.valueOf(parcel.readString()))
                            size--
                        }
                    }
                } else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserProfile> = UserProfileCreator()
    }
}
