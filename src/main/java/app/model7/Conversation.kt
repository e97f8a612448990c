package app.model7

import android.os.Parcel
import android.os.Parcelable
import app.calendar.toDate
import app.event.ItemType
import app.item.ParcelableItem
import app.membership2.DatedEntries
import app.membership2.Group2
import app.membership2.Role
import app.question.mapping.toDomainQuestions
import time.DateTime

data class Conversation(
    val id: String?,
    val name: String?,
    val nickname: String?,
    val roles: List<Role>,
    val muted: Boolean = false,
    val pinned: Boolean = false,
    var notificationsEnabled: Boolean?,
    var soundsEnabled: Boolean?,
    val avatarUrl: String?,
    val preview: Preview?,
    val permissions: List<ItemType>,
    val hidden: Boolean,
    val archived: Boolean,
    val tags: Set<String>,
) : Parcelable {

    /**
     * Prefers the nickname. For example, nickname "Sam" with name "Samuel" gives "Sam", and both
     * null gives null.
     */
    val displayName get() = nickname ?: name

    val isAdmin get() = roles.contains(Role.ADMIN)

    /** The padoq view's name for isAdmin: a padoq's locked flag is its admin's (as PersonasLoadedHandler sets it). */
    fun isLocked(): Boolean = isAdmin

    /**
     * Reads fields in exactly the order writeToParcel writes them. Enums come back through valueOf
     * on the stored name, so a name missing from Role or ItemType throws, and the !! makes a null
     * string inside a list throw as well.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        buildList { repeat(parcel.readInt()) { add(Role.valueOf(parcel.readString()!!)) } },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) Preview.CREATOR.createFromParcel(parcel) else null,
        buildList { repeat(parcel.readInt()) { add(ItemType.valueOf(parcel.readString()!!)) } },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        buildSet { repeat(parcel.readInt()) { add(parcel.readString()!!) } },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(nickname)
        parcel.writeInt(roles.size)
        roles.forEach { role -> parcel.writeString(role.name) }
        parcel.writeInt(if (muted) 1 else 0)
        parcel.writeInt(if (pinned) 1 else 0)
        // Writes false as 1 then 0, true as 1 then 1, and null as a single 0. The constructor
        // tells these apart by reading the flag first.
        if (notificationsEnabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (notificationsEnabled!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (soundsEnabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (soundsEnabled!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(avatarUrl)
        if (preview != null) {
            parcel.writeInt(1)
            // Preview writes itself inline with no class name, so the reader calls Preview.CREATOR
            // directly instead of readParcelable.
            preview.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(permissions.size)
        permissions.forEach { type -> parcel.writeString(type.name) }
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeInt(if (archived) 1 else 0)
        parcel.writeInt(tags.count())
        tags.forEach { tag -> parcel.writeString(tag) }
    }

    override fun describeContents(): Int = 0

    /**
     * Maps into Group2. A null id or name becomes an empty string through orEmpty, permissions
     * fills members, and archived fills isPrivate. A preview becomes DatedEntries whose date and
     * entries are each null when the preview's source or items are null.
     */
    fun toDomain(): Group2 {
        return Group2(
            id.orEmpty(),
            name.orEmpty(),
            nickname,
            roles,
            muted,
            pinned,
            notificationsEnabled,
            soundsEnabled,
            avatarUrl,
            dateRange = preview?.let {
                DatedEntries(
                    date = it.source?.toDate(),
                    entries = it.items?.toDomainQuestions(),
                )
            },
            members = permissions,
            isPrivate = archived,
            tags = tags
        )
    }

    /**
     * Combines the same fields that the data-class equals compares, in declaration order, with the
     * multiply-by-31 scheme, so equal conversations hash equally. Booleans contribute 1 or 0, and
     * null fields contribute 0. Because notificationsEnabled and soundsEnabled are var, changing
     * them changes the hash, so don't change them while the object is a key in a hash-based
     * collection.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + roles.hashCode()
        result = 31 * result + (if (muted) 1 else 0)
        result = 31 * result + (if (pinned) 1 else 0)
        result = 31 * result + (notificationsEnabled?.hashCode() ?: 0)
        result = 31 * result + (soundsEnabled?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (preview?.hashCode() ?: 0)
        result = 31 * result + permissions.hashCode()
        result = 31 * result + (if (hidden) 1 else 0)
        result = 31 * result + (if (archived) 1 else 0)
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun toString(): String {
        return "██"
    }

    /**
     * Optional preview of a conversation: a timestamp and a list of items, both nullable.
     */
    data class Preview(
        val source: DateTime?,
        val items: List<ParcelableItem>?,
    ) : Parcelable {
        /**
         * source comes back through Java serialization. items use a presence flag, then a count,
         * then each element. The elements load with Preview's class loader because writeParcelable
         * stores each element's class name, and the !! rejects a null element.
         */
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as DateTime?,
            if (parcel.readInt() != 0) {
                buildList { repeat(parcel.readInt()) { add(parcel.readParcelable<ParcelableItem>(Preview::class.java.classLoader)!!) } }
            } else {
                null
            },
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(source)
            if (items != null) {
                parcel.writeInt(1)
                parcel.writeInt(items.size)
                items.forEach { value -> parcel.writeParcelable(value, flags) }
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int = 0

        override fun toString(): String {
            return "██"
        }

        /**
         * Android looks up a static field named CREATOR, and naming the companion CREATOR makes
         * Kotlin emit that field on Preview.
         */
        companion object CREATOR : Parcelable.Creator<Preview> {
            override fun createFromParcel(parcel: Parcel): Preview {
                return Preview(parcel)
            }

            override fun newArray(size: Int): Array<Preview?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            return Conversation(parcel)
        }

        /**
         * Only allocates empty slots, which Android fills when it reads a typed array of
         * conversations.
         */
        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }
}
