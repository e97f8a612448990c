/*
 * Copies one question's settings into the view model's LiveData. For each pair, the question's
 * order, kind or featured wins, and the view model's mode-filtered default is used only when that
 * value is null; if both are null, the LiveData keeps its value.
 */
package app.edit.privacy

import app.quiz.Question

/**
 * Publishes the given values, falling back to the configured defaults where a value is missing
 */
class ConfigApplier(private val configuration: Question, private val viewModel: CreationViewModel) : () -> Unit {
    override fun invoke() {
        configuration.run {
            viewModel.run {
                order?.let {
                    limitLiveData.value = it
                } ?: limit?.let {
                    limitLiveData.value = it
                }

                kind?.let {
                    visibilityData.value = it
                } ?: visibility?.let {
                    visibilityData.value = it
                }

                featured?.let {
                    commentsData.value = it
                } ?: commentsEnabled?.let {
                    commentsData.value = it
                }

                // Clears the parked action so the settings handler cannot run it a second time.
                pendingAction = null
            }
        }
    }
}
