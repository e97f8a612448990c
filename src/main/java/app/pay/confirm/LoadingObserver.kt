/*
 * Toggles the balance warning from a Boolean: true hides it and false shows it. A null value fails
 * the non-null cast, and so does any other type.
 */
package app.pay.confirm

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.setVisible
import com.cydador.android.ui.pay.confirmation.PaymentConfirmationActivity

class LoadingObserver<T>(private val activity: PaymentConfirmationActivity) : Observer<T> {
    override fun onChanged(data: T) {
        when (data as Boolean) {
            true -> {
                activity.binding.balanceWarning.visibility = View.GONE
            }
            false -> {
                activity.binding.balanceWarning.setVisible()
            }
        }
    }
}
