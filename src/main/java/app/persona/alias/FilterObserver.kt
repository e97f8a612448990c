/*
 * Re-runs the combined-list update when the conversation changes, reading contacts and fields from
 * the view model.
 */
package app.persona.alias

import androidx.lifecycle.Observer
import app.model7.Conversation

internal class FilterObserver(private val updater: CombinedListUpdater, private val viewModel: PersonaAliasViewModel) : Observer<Conversation?> {

    override fun onChanged(t: Conversation?) {
        updater(viewModel.persona.value?.contacts, t, viewModel.fields.value)
    }
}
