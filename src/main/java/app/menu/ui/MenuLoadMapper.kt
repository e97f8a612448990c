package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel

/** The tile menu's sections loader: ItemsLoadMapper reads each section's menu from its view model. */
class MenuLoadMapper(val owner: MenuViewModel)
