/*
 * Turns view model states into rows for the picker and ignores every state except Content. Each
 * album becomes a CategoryItem that carries the theme, the state's total as its subcategory limit,
 * a filter seeded with the names saved in the configuration, and a callback that shows an alert
 * when the limit blocks a choice. After the list is replaced, the rows listed in the
 * configuration's selectedIds are selected again.
 */
package app.categoryselection

import androidx.lifecycle.Observer
import app.mapper.Mappers
import app.question.mapping.getSelectExtension
import com.vitastudent.my.R
import dialogs.AlertDialog

class CategoriesStateObserver(private val fragment: CategoriesPickerSheet) : Observer<SelectionViewModel.State> {
    override fun onChanged(state: SelectionViewModel.State?) {
        when (state) {
            is SelectionViewModel.State.Content -> {
                with(fragment.adapter) {
                    // A null item list becomes empty and clears the adapter. Saved names are
                    // matched by caption: a group whose text is "Sport" with tagSet {"Tennis"}
                    // seeds the Sport row with a new mutable {"Tennis"}. A row with no match
                    // starts empty. toMutableSet copies the set, so later edits leave the
                    // configuration untouched.
                    state.items.orEmpty().map { album ->
                        CategoryItem(fragment.configuration.theme,
                            state.total,
                            SelectionFilter(
                                album,
                                fragment.configuration.selection.groups
                                    .find { cat -> cat.text == album.caption }
                                    ?.tagSet?.toMutableSet()
                                    ?: mutableSetOf()
                            ),
                            { limit ->
                                with(AlertDialog.Builder(fragment.requireContext())) {
                                    setTitle(R.string.core_subcategory_limit_met_title)
                                    
                                    // With a limit of 3, the plural is chosen for the quantity 3
                                    // and formatted with 3, then placed inside the content string.
                                    setMessage(
                                        fragment.getString(
                                            R.string.core_subcategory_limit_met_content,
                                            fragment.resources.getQuantityString(R.plurals.core_subcategory_limit, limit, limit)
                                        )
                                    )
                                    setPositiveButton(R.string.core_ok)
                                    show()
                                }
                            })
                    }.also { listUpdater.set(listUpdater.intercept(it), true, null) }
                    
                    // Runs after the list has been set so the rows exist. Ids pass through the
                    // same Mappers.stableLongId that CategoryItem applies to its caption, which
                    // lets a saved caption find its row.
                    val selectionTracker = getSelectExtension()
                    fragment.configuration.selection.selectedIds.forEach {
                        selectionTracker.selectPosition(a(Mappers.stableLongId(it)), false, false)
                    }
                    Unit
                }
            }
            else -> Unit
        }
    }
}
