/*
 * Item holding a choice of several entries from a fixed list of values, exposed as strings;
 * validity is computed, not parcelled.
 */
package app.item

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectionItem (
    override val key: String?,
    override val label: String?,
    override val order: Int?,
    override val firstFlag: Boolean?,
    override val secondFlag: Boolean?,
    val extra: String?,
    val rank: Int?,
    val values: List<String>?,
    var selected: List<String>?
) : ParcelableItem(), ParcelableItem.StringListHolder {

    override val strings: List<String>? get() = values

    @IgnoredOnParcel
    override val isValid: Boolean get() {
        val selected = selected
        // Needs a non-empty selection lying wholly in values: with values [a, b], [b] passes while
        // [] or [c] fails.
        return !selected.isNullOrEmpty() && values!!.containsAll(selected)
    }

    override fun toString(): String {
        return "██"
    }
}
