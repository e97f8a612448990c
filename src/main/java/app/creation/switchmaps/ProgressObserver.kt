/*
 * Restores a saved Question into the details view model: the name model, the colour, categories or
 * groupings by the notifications flag, and the interests. Because that choice reads the
 * configuration, the restore runs at once if it is loaded; otherwise it is queued in
 * pendingConfigure for the view model's load to run. A null Question is ignored.
 */
package app.creation.switchmaps

import androidx.lifecycle.Observer
import app.categoryselection.SelectionBundle
import app.talveren.Grouping
import app.quiz.Question
import logging.Logger

class ProgressObserver(
    private val owner: CreateCydadorDetailsFragment
) : Observer<Question> {
    override fun onChanged(progress: Question?) {
        val viewModel = owner.detailsViewModel

        if (progress != null) {
            fun configureWithProgress() {
                Logger.Default.info("Configuring with progress: $progress")

                viewModel.details.postValue(progress.palette)
                // A missing palette style falls back to the default, THEME.
                viewModel.selectedColour.postValue(progress.paletteStyle ?: viewModel.defaultColour)

                if (viewModel.configuration!!.notificationsEnabled) {
                    val bundle = SelectionBundle(progress.keywords.toSet(), progress.items)
                    viewModel.selectedCategories.postValue(bundle)
                } else {
                    viewModel.groupings.postValue(
                        progress.tags?.map {
                        Grouping(it)
                    }?.toMutableList())
                }

                // Without a saved background, the interest state derived from the configuration is
                // used.
                viewModel.selectedInterests.postValue(progress.background?.toDomainBackground() ?: viewModel.interests)

                // Clears the queue so that the step is not run a second time.
                viewModel.pendingConfigure = null
            }

            // Defer until the configuration has been loaded
            if (viewModel.configuration != null) {
                configureWithProgress()
            } else {
                viewModel.pendingConfigure = ::configureWithProgress
            }
        }
    }
}
