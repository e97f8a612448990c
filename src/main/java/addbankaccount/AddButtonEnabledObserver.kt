/*
 * Returns an Observer that enables the add bank account button only while the observed value is
 * true.
 */
package addbankaccount

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountActivity
import com.vitastudent.my.R

@Suppress("FunctionName", "PrivatePropertyName")
internal fun <T> AddButtonEnabledObserver(activity: AddBankAccountActivity) = Observer<T> {
    // Null counts as false here, so the button stays disabled until an explicit true is observed.
    activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aaba_add_bank_account).isEnabled =
        it as Boolean? == true
}
