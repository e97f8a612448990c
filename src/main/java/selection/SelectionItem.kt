/*
 * Holds the data for one row of the selection list. The adapter changes sortOrder while reordering
 * and loading when drag mode is toggled, so those properties are mutable.
 */
package selection

import app.category.ColorPalette

/**
 * An item in the selection.
 *
 * @param key The unique key of this item.
 * @param displayName The name of this item.
 * @param avatarColor The avatar background of this item.
 * @param pending Whether this item is pending.
 *
 */
class SelectionItem(
    val key: String?,
    val displayName: String?,
    val subtitle: String?,
    val avatarColor: ColorPalette?,
    val pending: Boolean,
    val isNew: Boolean,
    val isAdmin: Boolean,
    var sortOrder: Int,
    var loading: Boolean,
    var verified: Boolean,
    val hidden: Boolean,
    val expanded: Boolean,
) {
    /**
     * All twelve properties are compared, so AdapterCallback's areContentsTheSame sees a change
     * whenever any of them differ, the mutable ones included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionItem) return false

        return key == other.key &&
            displayName == other.displayName &&
            subtitle == other.subtitle &&
            avatarColor == other.avatarColor &&
            pending == other.pending &&
            isNew == other.isNew &&
            isAdmin == other.isAdmin &&
            sortOrder == other.sortOrder &&
            loading == other.loading &&
            verified == other.verified &&
            hidden == other.hidden &&
            expanded == other.expanded
    }

    /**
     * Built from the same twelve properties as equals, so equal items hash equally. The hash
     * changes whenever a mutable property changes.
     */
    override fun hashCode(): Int {
        // A null key hashes to 0 through Kotlin's nullable hashCode, and so do the other nullable
        // properties below.
        var result = key.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + avatarColor.hashCode()
        result = 31 * result + (if (pending) 1 else 0)
        result = 31 * result + (if (isNew) 1 else 0)
        result = 31 * result + (if (isAdmin) 1 else 0)
        result = 31 * result + sortOrder.hashCode()
        result = 31 * result + (if (loading) 1 else 0)
        result = 31 * result + (if (verified) 1 else 0)
        result = 31 * result + (if (hidden) 1 else 0)
        result = 31 * result + (if (expanded) 1 else 0)

        return result
    }

    override fun toString(): String = "██"
}
