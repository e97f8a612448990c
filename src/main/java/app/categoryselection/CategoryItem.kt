/*
 * A picker row for one category. A category with no photos shows a plain checkbox. Otherwise the
 * row shows a nested list with one SubcategoryItem per photo label, each selectable on its own.
 * createBinding builds and configures the nested adapter once per view. bindWithPayloads refills
 * that adapter on every bind, restores the saved names as selections, applies the limit, and
 * attaches a SubcategoryToggleListener for this item. A null or non-positive limit means no cap.
 */
package app.categoryselection

import app.adapter.BriveVelAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.category.ColorPalette
import app.mapper.Mappers
import app.question.mapping.getSelectExtension
import app.recycler.SpacingDecoration
import app.ui.bindings.ItemCategorySelectionBinding
import com.vitastudent.my.R
import ui.binding.ModelBindingAdapter
import app.ui2.show
import app.cydador.creation.setCheckedBackground

class CategoryItem(
    val theme: ColorPalette,
    val limit: Int?,
    filter: SelectionFilter,
    val onLimitReached: (Int) -> Unit
) : ModelBindingAdapter<SelectionFilter, x1.a_2>(filter) {
    
    init {
        // The row's id comes from its caption, so the same caption always produces the same id.
        a_6 = Mappers.stableLongId(filter.category?.caption)
    }
    
    override fun bindWithPayloads(holder: x1.a_2, payloads: List<*>) {
        with(holder as ItemCategorySelectionBinding) {
            with(model) {
                name.text = category?.caption
                
                @Suppress("unchecked_cast")
                val adapter = subcategories.adapter as? BriveVelAdapter<SubcategoryItem>
                
                // Both a null list and an empty list of photos lead to the plain checkbox row,
                // with the nested list hidden.
                if (category?.photos.isNullOrEmpty()) {
                    checkbox.isChecked = b
                    checkbox.show()
                    subcategories.isGone = true
                } else {
                    adapter?.also {
                        val updater = it.listUpdater
                        // The !! calls cannot fail here, because this branch is reached only with
                        // a non-empty photos list. A null label becomes "". The whole nested list
                        // is replaced on every bind.
                        category!!.photos!!
                            .map { photo ->
                                SubcategoryItem(theme, photo.label.orEmpty())
                            }
                            .also { items -> updater.set(updater.intercept(items), true, null) }
                    }
                    
                    // Invisible rather than gone, so the checkbox keeps its space and the caption
                    // stays aligned with checkbox rows.
                    checkbox.isInvisible = true
                    subcategories.show()
                }
                
                adapter?.also {
                    val selectTracker = it.getSelectExtension()
                    // Each saved name is looked up through its stable long id, selected, and
                    // redrawn.
                    names.orEmpty().forEach { name ->
                        val position = it.a(Mappers.stableLongId(name))
                        selectTracker.selectPosition(position, false, false)
                        it.notifyItemChanged(position)
                    }
                    
                    // With lm = 2 and two entries selected, only items whose b is set stay
                    // enabled. With one entry selected, all items are enabled.
                    limit?.takeIf { lm -> lm > 0 }?.also { lm ->
                        it.items.forEach { item ->
                            item.enabled = item.b || selectTracker.selectedItems().size < lm
                        }
                    }
                    
                    // Replaced on every bind, because a recycled view may now show a different
                    // category, and toggles must update the item that is currently bound.
                    selectTracker.selectionListener = SubcategoryToggleListener(selectTracker, this@CategoryItem, it)
                }
                Unit
            }
        }
    }
    
    override fun h(): Int = 0
    
    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): x1.a_2 {
        // The tick drawable is themed once per created view, not on each bind.
        return ItemCategorySelectionBinding.inflate(layoutInflater, parent, false)
            .also { holder ->
                
                val checked = ContextCompat.getDrawable(holder.root.context, R.drawable.ic_tick_checked_green)!!
                checked.colorFilter = theme.colorFilter(holder.root.context)
                
                holder.checkbox.setCheckedBackground(checked, ContextCompat.getDrawable(holder.root.context, R.drawable.ic_tick_unchecked_grey))
                
                holder.subcategories.apply {
                    // Configured like the outer list: stable ids, selectable entries, and tapping
                    // a selected entry clears it.
                    val stringAdapter = BriveVelAdapter<SubcategoryItem>()
                    stringAdapter.setHasStableIds(true)
                    stringAdapter.getSelectExtension().apply {
                        selectable = true
                        keepSelectionOnSwitch = true
                        allowDeselect = true
                    }
                    
                    layoutManager = LinearLayoutManager(layoutInflater.context)
                    addItemDecoration(
                        SpacingDecoration(
                            bottom = R.dimen.item_category_selection_spacing
                        )
                    )
                    
                    adapter = stringAdapter
                    
                    with(stringAdapter) {
                        // A click on a disabled item calls onLimitReached. Items are disabled only
                        // by limit checks that run with a positive limit, so limit!! has a value.
                        r = { _, _, item, _ ->
                            with(item) {
                                if (!enabled) {
                                    onLimitReached(limit!!)
                                }
                            }
                            true
                        }
                    }
                }
            }
    }
}
