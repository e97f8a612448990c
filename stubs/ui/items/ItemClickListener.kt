// FastAdapter's ISelectionListener under the readable name the reactions list imports: told of each
// item whose selection changes (the same call as zd.q_2's a).
package ui.items

interface ItemClickListener : zd.q_2<ListItem> {
    /** onSelectionChanged(item, selected) */
    fun onClick(item: ListItem?, selected: Boolean)

    override fun a(item: ListItem, selected: Boolean) = onClick(item, selected)
}
