/*
 * Item-level comparisons that FastDiffUtil.ListDiffCallback uses to answer DiffUtil's
 * position-based queries.
 */
package ui.diff

interface DiffCallback<Item> {
    fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean
    fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean
    fun getChangePayload(oldItem: Item, oldPosition: Int, newItem: Item, newPosition: Int): Any?
}
