/*
 * Joins menu items with loaded tags and publishes the result as the view model's UI state.
 */
package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel
import forms.RecordTag
import app.model2.Bundle2
import app.model2.Entry

class MenuItemsMapper(val display: MenuViewModel, val items: List<Entry>, val config: Bundle2) :
                    Function1<List<RecordTag>, Unit> {
        override fun invoke(tags: List<RecordTag>) {
            // Each item takes kind and path from the first tag whose id equals its label and whose
            // kind is set; items without such a tag are dropped. The last field is displayMode
            // divided by minCount, or by 1 when minCount is null.
            items.fold(arrayListOf<Entry>(), { dest, item ->

                tags.firstOrNull({ it.id == item.label && it.kind!=null })?.let { tag ->
                    Entry(item.from, item.to, item.owner,
                        tag.kind, tag.path,
                        display.displayMode /
                                (config.minCount ?: 1))
                }?.let { dest.add(it) }
                dest
            }).let {
                // No matched items publish Empty; otherwise Loaded carries the new entries.
                val state = when {
                    it.isEmpty() -> MenuViewModel.MenuUiState.Empty
                    else -> MenuViewModel.MenuUiState.Loaded(it)
                }

                display.state.value = state
            }
        }

    }
