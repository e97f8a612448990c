/*
 * Returns an Observer that shows or clears the check end icon on the account number field from
 * each observed value.
 */
package addbankaccount

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountActivity
import com.vitastudent.my.R
import drawables.setEndIconTintedOptional

@Suppress("FunctionName", "PrivatePropertyName")
internal fun <T> AccountNumberValidObserver(activity: AddBankAccountActivity) = Observer<T> {
    // The `as Boolean? == true` test maps null to false, so no icon shows until a true arrives.
    activity.findViewById<TintableTextInputEditText>(R.id.et_aaba_account_number)
        .setEndIconTintedOptional(R.drawable.ic_check_theme, null, it as Boolean? == true)
}
