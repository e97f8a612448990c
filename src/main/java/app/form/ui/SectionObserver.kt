/*
 * Replaces the recycler's adapter with a persona picker built from the posted UiState, with its
 * choices copied into a new ArrayList.
 */
package app.form.ui

import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_form_section.*

class SectionObserver<T>(val fragment: PollFormFragment) : Observer<T> {
    override fun onChanged(state: T) {
        // Any value that is not a UiState throws ClassCastException.
        val uiState = state as PollFormViewModel.UiState
        fragment.rv_fss_recycler.adapter =
            PersonaSelectionAdapter(
                uiState.question,
                allItems = ArrayList(uiState.choices),
                onSelectionChanged = {
                    fragment.presenterViewModel.updateEmptyState()
                },
            )
    }
}
