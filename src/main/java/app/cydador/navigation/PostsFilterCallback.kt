/*
 * Selection listener for category carousel items. When an item becomes selected, it posts a
 * ShowIds event with the category ids of the draft's reminders whose title equals the item label,
 * and it applies the filter when scrolling is enabled. Deselection is ignored.
 */
package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import app.cards.draft.CardDraft

class PostsFilterCallback(val activity: CydadorViewActivity, val post: CardDraft, val scrollEnabled: Boolean, val showAllTab: Boolean) : com.mikepenz.fastadapter.ISelectionListener<CategoryCarouselItem> {

    override fun onSelectionChanged(item: CategoryCarouselItem, value: Boolean) {
        if (value) {
            val selectedCategories = post.reminders.filter { it.title == item.label }

            // Reminders with a null categoryId are dropped, and duplicate ids collapse into one
            // entry of the set.
            activity.viewModel.mutableNavigation.l(CydadorViewViewModel.NavigationEvent.ShowIds(selectedCategories.mapNotNull { category -> category.categoryId }.toSet()))

            if (scrollEnabled) {
                activity.applyFilter(showAllTab, selectedCategories)
            }
        }
    }
}
