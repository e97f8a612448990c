/*
 * Returns an Observer that finishes the activity on any emission and never reads the observed
 * value.
 */
package addbankaccount

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountActivity

@Suppress("FunctionName", "PrivatePropertyName")
internal fun <T> FinishOnSuccessObserver(activity: AddBankAccountActivity) = Observer<T> {
    activity.finish()
}
