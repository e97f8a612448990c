/*
 * Items count as the same when their c() results are equal and as unchanged when they are equal
 * themselves; getChangePayload always returns null.
 */
package ui.diff

import zd.k_2

class ItemDiffCallback<Item : k_2<*>> : DiffCallback<Item> {
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem.c() == newItem.c()
    }


    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Item, oldPosition: Int, newItem: Item, newPosition: Int): Any? {
        return null
    }
}
