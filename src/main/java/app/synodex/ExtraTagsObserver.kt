package app.synodex

import androidx.lifecycle.Observer

/**
 * Update the main config with the value in extra tags
 *
 */
class ExtraTagsObserver(
    private val presenter: ConfigMerger,
    private val viewModel: SynoDexViewModel
) : Observer<Set<String>?> {
    override fun onChanged(currentExtraTags: Set<String>?) {
        // The new value joins the other two current values, so each change remerges all three.
        presenter.mergeConfig(
            currentExtraTags,
            viewModel.selectedUsers.d(),
            viewModel.tagsState.d()
        )
    }
}
