/*
 * Puts a new PollAdapter into the fragment's recycler for each non-null question list. Any row
 * change calls updateEmptyState on the activity-scoped ViewModel.
 */
package app.form.ui

import androidx.lifecycle.Observer
import app.calendar.ModelConverters
import app.poll.PollModel
import app.recycler.TopSpacingDecoration
import kotlinx.android.synthetic.main.fragment_form_section.*

class PollListObserver<T>(val fragment: PollFormFragment) : Observer<T> {
    override fun onChanged(questions: T?) {
        // This unchecked cast requires T to be a List of PollModel.
        @Suppress("UNCHECKED_CAST")
        val genericQuestions = questions as List<PollModel>?
        if (genericQuestions != null) {
            fragment.rv_fss_recycler.addItemDecoration(
                TopSpacingDecoration(ModelConverters.dpToPxSystem(12))
            )
            fragment.rv_fss_recycler.setAdapter(
                PollAdapter(genericQuestions) {
                    fragment.presenterViewModel.updateEmptyState()
                }
            )
        }
    }
}
