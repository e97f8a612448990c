/*
 * Fills a menu section with poll items converted from fetched content and returns that same
 * section. The items are sorted by weekday and reversed when the section's icon direction is RIGHT
 * or DOWN.
 */
package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel
import app.calendar.ModelConverters
import ix.h_2
import app.maintenance.model.ContentItem
import app.maintenance.model.Direction

class SortedDirectionMapper(val owner: MenuViewModel.MenuSection) :
                            h_2<ContentItem, MenuViewModel.MenuSection> {
        override fun apply(content: ContentItem): MenuViewModel.MenuSection {
            // paragraphs must be non-null or the !! throws; level and count pass straight into the
            // conversion.
            ModelConverters.toPollItems(content.paragraphs!!, content.level, content.count)
                    .sortedWith(PostTimestampOrderComparator()).let { items ->
                        val counted = when (owner.icon) {
                            // Reversing turns ascending weekday order into descending.
                            Direction.RIGHT, Direction.DOWN -> items.reversed()
                            else -> items
                        }

                        // The section given to the constructor is changed in place, so the
                        // returned object is the one ItemsLoadMapper passed in.
                        owner.children = counted
                    }
            return owner
        }
    }
