/*
 * Handles the categories picker result by pushing a new profile into the view model, but only when
 * the picked selection differs from the current split groups.
 */
package cydador.settings.ui

import app.booking2.UserProfile
import app.categoryselection.CategoriesPickerSheet
import app.categoryselection.SelectionBundle

internal class CategoriesSelectionListener(private val categoriesHost: CategoriesPickerObserver) : CategoriesPickerSheet.CategoriesResultListener() {
    override fun onCategoriesSelected(selection: SelectionBundle?) {
        // A null selection or one equal to the current splitGroups() is dropped. cydadorState must
        // already hold a value, or the !! throws.
        if (selection != null && categoriesHost.activity.viewModel.cydadorState.value!!.splitGroups() != selection) {
            categoriesHost.activity.viewModel.updateCydador(UserProfile(tags = selection.selectedIds, links = selection.groups))
        }
    }
}
