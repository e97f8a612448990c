/*
 * Hides the progress bar on every emission and shows a generic server-error toast only for a
 * non-null throwable while the fragment has a context.
 */
package app.chat.list

import android.view.View
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import app.cydador.creation.AppHelper
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ErrorObserver(private val fragment: MessagingFragment) : Observer<Throwable> {
    override fun onChanged(t: Throwable?) {
        fragment.requireView().findViewById<MaterialProgressBar>(R.id.messagingProgress).visibility = View.INVISIBLE
        // Without an attached context no toast is shown, but the spinner is still hidden above.
        fragment.context?.let {
            if (t != null) {
                AppHelper.showToast(it, R.string.feature_chats_payment_create_wallet_internal_server_error)
            }
        }
    }
}
