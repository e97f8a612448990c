package app.synodex

import androidx.lifecycle.Observer

/**
 * Update the main config with the value in category tags
 *
 */
class CategoryTagsObserver(
    private val presenter: ConfigMerger,
    private val viewModel: SynoDexViewModel
) : Observer<Set<String>?> {
    override fun onChanged(currentCategoryTags: Set<String>?) {
        // The new value fills the third argument; the first two are read from the view model as
        // they stand.
        presenter.mergeConfig(
            viewModel.selectedTags.d(),
            viewModel.selectedUsers.d(),
            currentCategoryTags
        )
    }
}
