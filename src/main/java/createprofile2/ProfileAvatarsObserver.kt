/*
 * Wraps each requirement in a PersonaItem, replaces the adapter's list with the result and then
 * rechecks whether saving is enabled.
 */
package createprofile2

import androidx.lifecycle.Observer
import app.booking2.ItemValue as PersonaItem
import app.item.ParcelableItem as Requirement

class ProfileAvatarsObserver(private val fragment: CreateCydadorProfileFragment) : Observer<List<Requirement>> {
    override fun onChanged(requirements: List<Requirement>) {
        fragment.adapter.setItems(requirements.map { item -> PersonaItem(item) })
        fragment.updateSaveButton()
    }
}
