/*
 * On the dialog's action, sends a FEEDBACK support message asking for account deletion. That
 * request is combined with a RefreshAccountTask, and the subscription is kept in the view model's
 * disposables alongside DeleteAccountErrorHandler2 and ResetStateAction.
 */
package app.account2

import app.model14.SupportType

class RequestAccountDeletionAction(
    private val host: AccountBaseActivity<*>
) : d3.g_2.f_2 {

    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        val viewModel = host.viewModel
        val profileDependencies = viewModel.settingsStore
        // Subject and body are fixed English strings, not resources, so they are not translated.
        val request = profileDependencies.store.uploadAttendees(
            SupportType.FEEDBACK,
            "Request Account Deletion",
            "This user has requested to delete their account"
        )
        // The refresh is attached to the support request through the view model passed here.
        val delegate = RefreshAccountTask<Unit>(viewModel)
        val chained = request.d(nx.f_2(delegate))
        viewModel.disposables.b(
            dy.e_2.d(
                chained.q(ey.a_2.c)
                    .i(LocationRefreshConsumer(viewModel)),
                DeleteAccountErrorHandler2(viewModel),
                ResetStateAction(viewModel)
            )
        )
    }
}
