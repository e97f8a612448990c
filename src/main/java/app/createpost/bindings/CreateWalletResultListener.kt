/*
 * Starts CreateWalletActivity for a result from the fragment when the dialog action fires, passing
 * the currency as desired_currency.
 */
package app.createpost.bindings

import android.content.Intent
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity

class CreateWalletResultListener(private val fragment: CreatePostFragment,
                                 private val currency: String) : d3.g_2.f_2 {

    /**
     * The result returns to the fragment's onActivityResult under the same request code, whichever
     * dialog action was pressed.
     */
    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        // 148 is the request code for wallet creation
        fragment.startActivityForResult(Intent(fragment.requireContext(),
                CreateWalletActivity::class.java).putExtra("desired_currency", currency),
                148)
    }
}
