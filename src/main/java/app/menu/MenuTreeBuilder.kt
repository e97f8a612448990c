/*
 * Flattens a ContentItem menu, plus the menus its banner paragraphs name, into a list of MenuEntry
 * values. Order is fixed: first sized entries for paragraphs with a language, then title-only
 * entries for paragraphs with a script, then each linked menu's entries, built recursively.
 */
package app.menu

import app.maintenance.model.ContentItem
import app.maintenance.model.ViewState

class MenuTreeBuilder {

    fun buildMenuEntries(
            parentWidth: Int,
            parentHeight: Int,
            menuItem: ContentItem,
            allMenus: List<ContentItem>
    ): List<MenuEntry> = buildList<MenuEntry> {
        this += menuItem
                .paragraphs.orEmpty()
                .filterNot { it.language.isNullOrBlank() }
                .map {
                    // Integer division: parentWidth 1080 and endOffset 360 give 3, so margin 100,
                    // padding 50 and parentHeight 32 give width 300 and height 118. An endOffset
                    // of zero throws ArithmeticException once such a paragraph exists.
                    val multiplier = parentWidth / menuItem.endOffset
                    MenuEntry(multiplier * it.margin, multiplier * it.padding - parentHeight, it.language)
                }
        this += menuItem
                .paragraphs.orEmpty()
                .filter { !it.script.isNullOrBlank() }
                .map {
                    MenuEntry(title = it.script)
                }
        val children = menuItem
                .paragraphs.orEmpty()
                .filter { it.kind is ViewState.Banner }
                .map { it.kind as ViewState.Banner }
        // Banners whose value matches no menu title are dropped.
        this += children.mapNotNull { menuResource ->
            val found = allMenus.firstOrNull { menu -> menu.title == menuResource.value }
            found?.let { buildMenuEntries(parentWidth, parentHeight, it, allMenus) }
        }.flatten()
    }

    class MenuEntry(val width: Int? = null, val height: Int? = null, val title: String?) {
        override fun toString() = "\u2588\u2588"

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other is MenuEntry -> width == other.width &&
                        height == other.height &&
                        title == other.title
                else -> false
            }
        }

        override fun hashCode(): Int {
            var result = width.hashCode()
            result = 31 * result + height.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }
    }
}
