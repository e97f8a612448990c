package app.menu.ui

/**
 * A menu tile: its id, its action and its colour name (a palette name or a raw colour).
 */
data class MenuModel(val id: String, val action: MenuActionModel?, val color: String?)
