package app.ui.select

/** An item of the user-group list, as its selection listener receives it. */
typealias ListItem = app.usergroup.AppMenuCategoryItem

/** FastAdapter's selection listener (zd.q_2) under a readable name: a() hands on to onSelectionChanged. */
interface SelectionCallback : zd.q_2<ListItem> {
    fun onSelectionChanged(item: ListItem, selected: Boolean)

    override fun a(item: ListItem, selected: Boolean) = onSelectionChanged(item, selected)
}
