/*
 * On each selection change, recomputes selectionMode from the size of p() and, when hasPersonas is
 * false, clears the member and guest checks.
 */
package recipients

import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity
import zd.k_2
import zd.q_2

class SelectionListener(private val activity: CreatePostRecipientsActivity) : q_2<k_2<*>> {

    override fun a(item: k_2<*>, newState: Boolean) {

        val viewModel = activity.viewModel
        val selectedCount = activity.selectExtension.p().size
        // Example: 3 regular personas and p() of size 3 post true, size 2 posts false; the posted
        // value arrives later than the checks set below.
        viewModel.selectionMode.postValue(selectedCount == viewModel.personas?.size)

        // item changed in selection - uncheck member and guest options
        if (!viewModel.hasPersonas && activity.selectExtension.p().isNotEmpty()) {
            viewModel.memberChecked.value = false
            viewModel.guestChecked.value = false
        }
    }
}
