/*
 * Returns an Observer that passes each observed Boolean to the country spinner's setChecked, with
 * null treated as false.
 */
package addbankaccount

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.spinner.MaterialSpinner
import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountActivity
import com.vitastudent.my.R

@Suppress("FunctionName", "PrivatePropertyName")
internal fun <T> CountryCheckedObserver(activity: AddBankAccountActivity) = Observer<T> {
    activity.findViewById<MaterialSpinner>(R.id.ms_aaba_country).setChecked(it as Boolean? == true)
}
