/*
 * Stateless function object that starts CreateWalletActivity from the Context the caller supplies.
 * It is called like a function, as in StartCreateWalletAction(context).
 */
package app.payments2

import android.content.Context
import android.content.Intent
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity

object StartCreateWalletAction : (Context)->Unit {
    override fun invoke(context: Context) {
        context.startActivity(Intent(context, CreateWalletActivity::class.java))
    }
}
