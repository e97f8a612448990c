/*
 * Supplies a grouping's name, possibly null, as the case-insensitive sort key.
 */
package app.explore2

import app.talveren.Grouping

internal object ItemValueSelector : (Grouping) -> String? {
    override fun invoke(item: Grouping): String? {
        return item.name
    }
}
