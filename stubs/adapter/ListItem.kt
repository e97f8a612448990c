// MaterialDrawer's IDrawerItem under a readable name: the same type (a drawer row that the slider's
// item adapter holds).
package adapter

typealias ListItem<VH> = com.mikepenz.materialdrawer.model.interfaces.IDrawerItem<VH>
