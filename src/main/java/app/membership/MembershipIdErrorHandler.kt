/*
 * Handles a failed membership id update: it logs and reports the error, clears the stored id and
 * emits ToastError. The user must already be loaded, or the !! throws.
 */
package app.membership

import app.membership.MembershipViewModel.MembershipState
import logging.Logger

class MembershipIdErrorHandler(val viewModel: MembershipViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e(error, "Failed to update the user's membership id")
        viewModel.logger.handle(error)
        // Clear the stored membership id.
        viewModel.user!!.putExtra("membershipId", null)
        viewModel.mutableState.value = MembershipState.Failure.ToastError
    }
}
