/*
 * Turns a menu section into the repository fetch for its title, chained through
 * SortedDirectionMapper; a non-section input fails the cast.
 */
package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel
import ix.h_2

class ItemsLoadMapper(val owner: MenuLoadMapper) : h_2<Any, Any> {
        override fun apply(section: Any): Any {
            section as MenuViewModel.MenuSection
            return owner.owner.menuRepository.fetch(section.title)
                    .n(SortedDirectionMapper(section)).y()
        }
    }
