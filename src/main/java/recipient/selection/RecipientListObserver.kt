package recipient.selection

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.form.ui.PersonaSelectionAdapter
import com.vitastudent.my.R
import logging.Logger
import recipient.selection.DordaTorViewModel.DordaTorState

/**
 * Generic in T, but onChanged casts to DordaTorState. Any other value type throws
 * ClassCastException.
 */
internal class RecipientListObserver<T>(

   private val fragment: DordaTorFragment

) : Observer<T> {

    override fun onChanged(value: T) {
        val state: DordaTorState = value as DordaTorState
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.rv_fss_recycler)
        // A fresh adapter is built per state. The chosen persona is appended to the configured
        // names; for example, [A, B] plus C gives [A, B, C], and C deselected gives [A, B] again.
        // personaNames must be non-null here.
        recyclerView.adapter = PersonaSelectionAdapter(
            fallbackLabel = fragment.getString(R.string.feature_maintenance_form_select_recipient_title),
            allItems = ArrayList(state.recipients.orEmpty()),
            onItemSelected = { persona ->
                Logger.d("Persona selected: $persona")
                val chosen = state.recipients.orEmpty().any { it.fullName == persona && it.selected }
                fragment.questionViewModel.selectedTags = if (chosen) state.personaNames!! + persona else state.personaNames!!
                fragment.questionViewModel.updateEmptyState()
            })
    }
}
