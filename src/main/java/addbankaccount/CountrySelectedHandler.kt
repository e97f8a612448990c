/*
 * Builds the item-selection lambda for the country picker, which ignores the item view and index
 * and uses only the text.
 */
package addbankaccount

import android.view.View
import com.cydador.android.core.ui.views.spinner.MaterialSpinner
import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountActivity
import com.vitastudent.my.R
import d3.g_2

@Suppress("PrivatePropertyName")
internal fun CountrySelectedHandler(activity: AddBankAccountActivity): (g_2, View, Int, CharSequence) -> Boolean = { dialog, _, _, text ->
    activity.findViewById<MaterialSpinner>(R.id.ms_aaba_country).setText(text.toString())
    dialog.dismiss()

    true
}
