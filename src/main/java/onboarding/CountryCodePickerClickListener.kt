/*
 * Lists a region-keyed map's display names in a single-choice dialog. On a pick, it turns the
 * region into its dialling code and hands the pair to the spinner and its listener. Positions map
 * back to keys by iteration order, so the map's order must not change while the dialog is open.
 */
package onboarding

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.cydador.android.features.onboarding.PhoneCountryCodeSpinner
import keys.StringIntKey
import java.util.LinkedHashMap

/**
 * Click listener for showing the list of country codes
 */
class CountryCodePickerClickListener(
    val spinner: PhoneCountryCodeSpinner,
    val context: Context,
    val countryCodes: Map<String, String>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val builder = MaterialDialog.Builder(context)
        builder.items(countryCodes.values)
        // Preselects the last chosen region. With no earlier choice, or a label missing from the
        // keys, indexOf gives -1 and no item is preselected.
        builder.itemsCallbackSingleChoice(
            countryCodes.keys.indexOf(spinner.getLastSelectedPhoneRegion()?.label),
            object : MaterialDialog.ListCallbackSingleChoice {
                override fun onSelection(
                    dialog: MaterialDialog,
                    itemView: View?,
                    which: Int,
                    text: CharSequence?
                ): Boolean {
                    // which is the clicked position, mapped to the region key shown at that
                    // position.
                    val cc = countryCodes.keys.toList()[which]
                    // For a region that PhoneNumberUtil does not know, this returns 0.
                    val code =
                        PhoneNumberUtil.getInstance().getCountryCodeForRegion(cc)
                    val stringIntKey =
                        StringIntKey(
                            cc,
                            code
                        )
                    // Stored so that the next opening of the dialog preselects this region.
                    spinner.setLastSelectedPhoneRegion(stringIntKey)
                    spinner.listener?.invoke(stringIntKey)
                    dialog.dismiss()
                    return true
                }
            })
        builder.show()
    }
}
