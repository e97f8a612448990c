/*
 * On the dialog's action, puts the account screen into a locked loading state, then runs a forced
 * account refresh. The refresh subscription is kept in the view model's disposables along with
 * LogoutErrorHandler and LogoutAction. Nothing here turns the controls back on.
 */
package app.account2

import android.annotation.SuppressLint
import com.cydador.android.core.ui.views.infoitem.InfoItemLoadingView
import com.cydador.android.core.ui.view.InfoItemArrowedView

class ToolbarLoadingAction(
    private val host: AccountBaseActivity<*>
) : d3.g_2.f_2 {

    @SuppressLint("CheckResult")
    override fun a(
        dialog: d3.g_2,
        action: com.afollestad.materialdialogs.DialogAction
    ) {
        // Sets the host's back-press flag. The toolbar's navigation click is then replaced with a
        // listener that does nothing.
        host.backPressBlocked = true
        host.accountBinding.toolbar.setNavigationOnClickListener(
            NoOpClickListener
        )
        // The editable content fields are disabled one by one below, in addition to this call.
        host.setItemsEnabled(false)
        (host.accountBinding.tenthItem as InfoItemLoadingView).setLoading(true)
        host.contentBinding.defaultUsername.setEnabled(false)
        host.contentBinding.email.setEnabled(false)
        host.contentBinding.gender.setEnabled(false)
        host.contentBinding.postCode.setEnabled(false)
        host.contentBinding.resetPassword.setEnabled(false)
        (host.accountBinding.deleteAccount as InfoItemArrowedView).setEnabled(false)
        val viewModel = host.viewModel
        // The task is built from the view model alone and is subscribed only in the chain below.
        val request = nx.f_2(
            RefreshAccountForceTask<Unit>(viewModel)
        )
        viewModel.disposables.b(
            dy.e_2.d(
                request
                    .q(ey.a_2.c)
                    .i(LogoutLoadingAction(viewModel)),
                LogoutErrorHandler(viewModel),
                LogoutAction(viewModel)
            )
        )
    }
}
