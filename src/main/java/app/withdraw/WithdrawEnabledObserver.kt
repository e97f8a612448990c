/*
 * Enables the withdraw button only when the value is true; false and null both disable it.
 */
package app.withdraw

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.pay.withdraw.WithdrawActivity
import com.vitastudent.my.R

class WithdrawEnabledObserver(val activity: WithdrawActivity) : Observer<Boolean> {

    override fun onChanged(withdrawEnabled: Boolean?) {
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_wa_withdraw).setEnabled(withdrawEnabled == true)
    }
}
