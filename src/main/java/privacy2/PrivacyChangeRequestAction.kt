package privacy2

/**
 * The privacy change request was sent: the progress dialog closes and the completion notice shows.
 */
internal class PrivacyChangeRequestAction(private val viewModel: PrivacyEditViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.approvalEvents.value =
            PrivacyEditViewModel.ApprovalState(showApprovalComplete = true)
    }
}
