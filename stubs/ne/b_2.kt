// Shrunken name of MaterialDrawer's IDrawerItem: the same type.
package ne

typealias b_2<VH> = com.mikepenz.materialdrawer.model.interfaces.IDrawerItem<VH>
