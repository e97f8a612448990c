/*
 * Pairs a menu model with its pager state; as a data class, equality covers both.
 */
package app.menu.ui

internal data class MenuStateKey(val menuModel: MenuModel?, val menuState: MenuState?)
