/*
 * Re-runs the combined-list update when the field list changes, pairing it with the current
 * contacts and conversation state.
 */
package app.persona.alias

import androidx.lifecycle.Observer
import app.item.ParcelableItem

internal class ListObserver(private val updater: CombinedListUpdater, private val viewModel: PersonaAliasViewModel) : Observer<List<ParcelableItem>?> {

    override fun onChanged(t: List<ParcelableItem>?) {
        updater(viewModel.persona.value?.contacts, viewModel.profileState.value, t)
    }
}
