/*
 * For each non-null throwable emitted, passes it onward and shows the wallet-creation server error
 * toast.
 */
package app.chat

import app.cydador.creation.AppHelper
import com.vitastudent.my.R

class WalletErrorObserver<T>(val fragment: ChatDetailFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        (value as Throwable?)?.let {
            x00.a_2.a.d(it)
            // Without a context, the throwable is still passed on but no toast appears.
            fragment.context?.let { ctx ->
                AppHelper.showToast(ctx, R.string.feature_chats_payment_create_wallet_internal_server_error)
            }
        }
    }
}
