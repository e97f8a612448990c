/*
 * Wraps a ParcelableItem as a PersonaRequirement whose toString hides the item.
 */
package app.booking2

import app.item.ParcelableItem

data class ItemValue(val item: ParcelableItem) : PersonaRequirement {
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
