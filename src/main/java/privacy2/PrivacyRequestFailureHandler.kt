package privacy2

/**
 * The privacy change request failed: the progress dialog closes and the error is shown.
 */
internal class PrivacyRequestFailureHandler(private val viewModel: PrivacyEditViewModel) :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.logger.handle(error)
        viewModel.approvalEvents.value = PrivacyEditViewModel.ApprovalState(error = error)
    }
}
