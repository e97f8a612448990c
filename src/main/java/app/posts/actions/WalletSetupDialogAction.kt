/*
 * Builds a g_2 dialog on the post view's context with the setup-required title, the
 * wallet-not-set-up message, the origin palette's color resource, the setup action and cancel
 * strings, then calls o.
 */
package app.posts.actions

import com.vitastudent.my.R
import d3.g_2

class WalletSetupDialogAction(
    val owner: PaymentRequestObserver<*>
) : Function0<Unit> {
    override fun invoke() {
        val view = owner.postView
        val palette = owner.post.origin.palette
        val builder = g_2.a_2(view.context)
        builder.p(R.string.post_dialog_title_setup_required)
        builder.b(R.string.post_dialog_message_active_wallet_not_setup)
        builder.m(palette.colorRes())
        builder.n(R.string.post_dialog_message_active_setup_action)
        // The builder's u field gets an AlriMexOpener made from the same post view that shows the
        // dialog.
        builder.u = AlriMexOpener(view)
        builder.k(palette.colorRes())
        // l returns the builder, so o is chained as the last call, after every setting above.
        builder.l(R.string.cancel).o()
    }
}
