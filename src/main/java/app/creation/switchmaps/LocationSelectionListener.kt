package app.creation.switchmaps

import app.categoryselection.CategoriesPicker
import app.categoryselection.SelectionBundle

class LocationSelectionListener(val observer: ConfigurationObserver) : CategoriesPicker.CategoriesResultListener() {
    override fun onCategoriesSelected (selectionBundle: SelectionBundle?) {
        // A null bundle is stored as well, and nothing is persisted here.
        observer.fragment.viewModel.pickedCategories.value = selectionBundle
    }
}
