/*
 * Holds a user's profile and flags and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must agree field by field on order and encoding, and
 * CREATOR is the entry point for reading. It is a plain class rather than a data class, so equals
 * and hashCode are written by hand and cover all eleven constructor properties.
 */
package app.model7

import android.os.Parcel
import android.os.Parcelable
import app.event.ItemType

class UserProfile(
    val id: String?,
    val name: String?,
    val nickname: String?,
    val email: String?,
    var muted: Boolean = false,
    var pinned: Boolean = false,
    var archived: Boolean = false,
    var hidden: Boolean = false,
    var starred: Boolean? = false,
    var permissions: List<ItemType>,
    val tags: Set<String>,
) : Parcelable {

    /**
     * Returns nickname when it is set, otherwise name. The result is null only when both are null.
     */
    fun getDisplayName(): String? {
        return nickname ?: name
    }

    /**
     * The first eight arguments are positional in declaration order, matching the first eight
     * writes, and the rest are named. An enum name unknown to ItemType, or a null string in either
     * collection, throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        // A presence flag precedes the nullable value
        starred = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        permissions = buildList { repeat(parcel.readInt()) { add(ItemType.valueOf(parcel.readString()!!)) } },
        tags = buildSet { repeat(parcel.readInt()) { add(parcel.readString()!!) } },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(nickname)
        parcel.writeString(email)
        parcel.writeInt(if (muted) 1 else 0)
        parcel.writeInt(if (pinned) 1 else 0)
        parcel.writeInt(if (archived) 1 else 0)
        parcel.writeInt(if (hidden) 1 else 0)
        // A null starred writes only 0, while true writes 1 then 1.
        if (starred != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (starred!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(permissions.size)
        permissions.forEach { type -> parcel.writeString(type.name) }
        parcel.writeInt(tags.count())
        tags.forEach { tag -> parcel.writeString(tag) }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "██"
    }

    /**
     * Compares every property by value, and compares lists and sets by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile) return false
        return id == other.id && name == other.name && nickname == other.nickname && email == other.email && muted == other.muted && pinned == other.pinned && archived == other.archived && hidden == other.hidden && starred == other.starred && permissions == other.permissions && tags == other.tags
    }

    /**
     * Hashes the same properties that equals compares, so equal profiles hash equally. Most flags
     * are var, so mutating a profile held in a HashSet or used as a HashMap key leaves it filed
     * under its old hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (if (muted) 1 else 0)
        result = 31 * result + (if (pinned) 1 else 0)
        result = 31 * result + (if (archived) 1 else 0)
        result = 31 * result + (if (hidden) 1 else 0)
        result = 31 * result + (starred?.hashCode() ?: 0)
        result = 31 * result + permissions.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field that Android's Parcel reader
     * looks for.
     */
    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            return UserProfile(parcel)
        }

        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }
}
