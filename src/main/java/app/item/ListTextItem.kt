/*
 * Text item whose text must equal one of its allowed values, which it also exposes as strings;
 * every constructor field is parcelled, the computed validity is not.
 */
package app.item

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListTextItem(
    override val key: String?,
    override val label: String?,
    override val order: Int?,
    override val firstFlag: Boolean?,
    override val secondFlag: Boolean?,
    val extra: String?,
    val rank: Int?,
    val values: List<String>?,
    val ids: List<Int>?,
    override var text: String?
) : ParcelableItem(), TextHolder, ParcelableItem.StringListHolder {


    override val strings: List<String>? get() = values

    /**
     * Needs values non-null when read; a null text is never valid.
     */
    @IgnoredOnParcel
    override val isValid: Boolean get() = text in values!!


    override fun toString(): String {
        return "██"
    }

}
