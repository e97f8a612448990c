// Shrunken name of MaterialDrawer's IDrawerItem in the package the drawer helpers import it from.
package app.ui.list

typealias a_2<VH> = com.mikepenz.materialdrawer.model.interfaces.IDrawerItem<VH>
