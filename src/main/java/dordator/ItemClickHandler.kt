/*
 * Handles a tap on a recipient row by updating the view model's selected list. An Identity matches
 * a row when its email equals the recipient's lastName. When the configuration's pinned flag is
 * set, tapping an already selected recipient removes it. Otherwise an unselected recipient is
 * added and a selected one stays as it is. In both cases the activity refreshes its selection
 * display and the handler returns false.
 */
package dordator

import android.view.View
import app.model6.Identity
import com.mikepenz.fastadapter.IAdapter
import com.cydador.android.ui.recipients.RecipientsSelectionActivity

class ItemClickHandler(private val activity: RecipientsSelectionActivity) :
    (View?, IAdapter<RecipientItemAdapter>, RecipientItemAdapter, Int) -> Boolean {

    override fun invoke(view: View?, itemContext: IAdapter<RecipientItemAdapter>, item: RecipientItemAdapter, position: Int): Boolean {
        // An already selected recipient is toggled off when deselection is allowed
        if (activity.configuration.pinned) {
            val selectedRecipients = activity.viewModel.selected
            if (selectedRecipients.any { it.email == item.model.recipient.lastName }) {
                selectedRecipients.removeAll(RecipientIdMatcher(item))
                activity.refreshSelection()
                // Returning here skips the add step, so the recipient just removed is not added
                // back in the same tap.
                return false
            }
        }
        val selectedRecipients = activity.viewModel.selected
        // The none check keeps two entries with the same email out of the list.
        if (selectedRecipients.none { it.email == item.model.recipient.lastName }) {
            item.model.recipient.let {
                Identity(
                    name = it.firstName,
                    email = it.lastName
                )
            }.let {
                selectedRecipients.add(it)
            }
        }
        activity.refreshSelection()
        return false
    }
}
