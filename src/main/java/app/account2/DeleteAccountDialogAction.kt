/*
 * On the dialog's action, clears all account preferences, combines that request with
 * DeleteAccountResetAction, and keeps the subscription in the view model's disposables. A separate
 * error handler and a ResetStateAction go with it.
 */
package app.account2

class DeleteAccountDialogAction(
    private val host: AccountBaseActivity<*>
) : d3.g_2.f_2 {

    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        val viewModel = host.viewModel
        val request = viewModel.accountRepository.preferences.clearAll()
        val subscribed = request.q(ey.a_2.c)
            .i(DeleteAccountStartAction(viewModel))
        val resetTask = DeleteAccountResetAction(viewModel)
        viewModel.disposables.b(
            dy.e_2.d(
                subscribed.d(nx.f_2(resetTask)),
                DeleteAccountErrorHandler(viewModel),
                ResetStateAction(viewModel)
            )
        )
    }
}
