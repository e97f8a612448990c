/*
 * Opens CreateWalletActivity when a view is clicked, through an explicit intent built from the
 * hosting fragment's current context.
 */
package app.payments2

import android.content.Context
import android.content.Intent
import android.view.View
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity

class CreateWalletClickListener(private val fragment: PaymentsFragment) :
    View.OnClickListener {
    /**
     * A null context, as when the fragment is not attached, skips the launch and the elvis yields
     * Unit.
     */
    override fun onClick(v: View) = fragment.context?.let(CreateWalletLauncher) ?: Unit

    private object CreateWalletLauncher : Function1<Context, Unit> {
        override fun invoke(context: Context) {
            val createWalletIntent = Intent(context, CreateWalletActivity::class.java)
            context.startActivity(createWalletIntent)
        }
    }
}
