/*
 * Process-wide flag map; an item is flagged only when mapped to true.
 */
package app.flags

import app.ui.list.ListItem

object FlagRegistry {

    val flags = mutableMapOf<Any, Any>()

    fun <T: ListItem<*>> isFlagged(item: T) = flags[item] == true
}
