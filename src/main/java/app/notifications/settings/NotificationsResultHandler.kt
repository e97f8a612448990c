package app.notifications.settings

import app.drawer.isNetworkError
import app.membership2.Group2
import app.resource.Resource
import post.data.PostFlags

class NotificationsResultHandler(val viewModel: NotificationsSettingsViewModel) :
    (Resource<Group2>) -> Unit {
    override fun invoke(resource: Resource<Group2>) {
        // A resource that is neither a success nor an error publishes nothing.
        // A persona whose flags row is not written yet (the sync writes it after the persona) waits for the next emission.
        if (resource.isSuccess && resource.data?.flags != null) {
            val account = resource.data!!
            // Copies the nine account flags, in order, into selectedSettings before the state is
            // published.
            viewModel.selectedSettings = (with(account.flags!!) {
                PostFlags(
                    first,
                    second,
                    third,
                    fourth,
                    fifth,
                    sixth,
                    seventh,
                    eighth,
                    ninth
                )
            })
            viewModel.accountId = (account.id)
            viewModel.uiStateData.j(NotificationsSettingsViewModel.NotificationsUiState(settings = viewModel.selectedSettings))
        } else if (resource.isError) {
            // Network errors are not reported; they publish saving = true, which the UI observer
            // turns into the no-internet dialog.
            if (resource.error!!.isNetworkError()) {
                viewModel.uiStateData.j(NotificationsSettingsViewModel.NotificationsUiState(saving = true))
            } else {
                viewModel.errorReporter.handle(resource.error!!)
                viewModel.uiStateData.j(NotificationsSettingsViewModel.NotificationsUiState(error = resource.error))
            }
        }

    }
}
