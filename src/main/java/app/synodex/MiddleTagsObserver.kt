package app.synodex

import androidx.lifecycle.Observer
import app.file.FilePair

/**
 * Update the main config with the value in dynamic tags
 *
 */
class MiddleTagsObserver(
    private val presenter: ConfigMerger,
    private val viewModel: SynoDexViewModel
) : Observer<Set<FilePair>?> {
    override fun onChanged(currentMiddleTags: Set<FilePair>?) {
        // The new value fills the middle argument; the other two are read from the view model as
        // they stand.
        presenter.mergeConfig(
            viewModel.selectedTags.d(),
            currentMiddleTags,
            viewModel.tagsState.d()
        )
    }
}
