/*
 * Moves the recipients currently in infoItems into summaryItems and out of pendingItems, then
 * empties infoItems and clears the processing flag.
 */
package payment.request.recipients

import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import io.reactivex.functions.Action

internal class SelectionCommitAction(
    private val self: RequestDetailsViewModel
) : Action {

    override fun run() {
        // When infoItems holds null nothing happens, and isProcessing stays unchanged.
        self.infoItems.value?.let { selection ->
            val newSummary = (self.summaryItems.value ?: ArrayList()).apply {
                addAll(selection)
            }
            self.summaryItems.value = newSummary

            val newPending = (self.pendingItems.value ?: ArrayList()).apply {
                removeAll(selection)
            }
            self.pendingItems.value = newPending

            // The same list instance is cleared and then reassigned, so observers of infoItems are
            // notified.
            selection.clear()
            self.infoItems.value = selection

            self.isProcessing.value = false
        }
    }

}
