/*
 * Holds one row of the selection list: an optional community and label, with pin, note and
 * reminder counts.
 */
package app.lanrara.selection

import app.cards.draft.CardDraft

/**
 * An item of the selection list views.
 */
class SelectionItem(val community: CardDraft? = null,
                    val label: String? = null,
                    val pinCount: Int = 0,
                    val noteCount: Int = 0,
                    val reminderCount: Int = 0) {

    override fun toString() = "██"

    /**
     * Equality and the hash both use all five fields, so two items with the same values are equal
     * and hash alike.
     */
    override fun equals(other: Any?) = this === other
            || (other is SelectionItem && community == other.community && label == other.label
            && pinCount == other.pinCount
            && noteCount == other.noteCount && reminderCount == other.reminderCount)

    override fun hashCode(): Int {
        var result = community?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + pinCount
        result = 31 * result + noteCount
        result = 31 * result + reminderCount
        return result
    }
}
