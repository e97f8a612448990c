/*
 * Flattens a set of selected list items into one list of ShareParams. Each AnonymousReactionItem
 * adds one entry per pair in its entries, each PersonaReactionItem adds one entry built from its
 * userId and defaultName, and any other item adds nothing. Every entry is built with false as its
 * third argument.
 */
package app.tortaza

import app.model11.ShareParams
import ui.binding.BindingAdapter
import ui.holder.BindingHolder

object ReactionItemsFlattener
    : (Set<BindingAdapter<out BindingHolder>>) -> List<ShareParams> {

    override fun invoke(
        items: Set<BindingAdapter<out BindingHolder>>
    ): List<ShareParams> {
        // Groups are collected in the set's iteration order, so the flattened output keeps that
        // order; an empty set gives an empty list.
        val groups = ArrayList<List<ShareParams>>()
        for (item in items) {
            val group: List<ShareParams>? = if (item is AnonymousReactionItem) {
                item.entries
                    .map(
                        { entry -> ShareParams(
                            entry.first,
                            entry.second,
                            false
                        ) }
                    )
            }
            else if (item is PersonaReactionItem) {
                listOf(
                    ShareParams(
                        item.userId,
                        item.defaultName,
                        false
                    )
                )
            }
            else {
                null
            }
            if (group != null) {
                groups.add(group)
            }
        }
        return groups.flatten()
    }
}
