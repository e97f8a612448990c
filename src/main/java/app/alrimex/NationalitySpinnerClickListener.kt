/*
 * Opens a single-choice dialog listing the nationalities, each labelled by formatFullName; a pick
 * writes that label into the nationality spinner and stores the row index as secondOptionIndex.
 */
package app.alrimex

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.core.ui.views.spinner.MaterialSpinner
import com.cydador.android.ui.alrimex.AlriMexActivity
import com.vitastudent.my.R

internal class NationalitySpinnerClickListener(
    private val activity: AlriMexActivity,
    private val nationalities: List<Pair<String, String>>
) : View.OnClickListener {
    override fun onClick(p0: View) {
        MaterialDialog.Builder(activity).apply {
            items(nationalities.map(activity::formatFullName))
            // Preselects the stored index, or the first row when it is negative;
            // CountryCurrencyInitializer sets it to the default country's index, so it starts
            // equal to the country choice.
            itemsCallbackSingleChoice(if (activity.viewModel.secondOptionIndex >= 0) activity.viewModel.secondOptionIndex else 0, object : MaterialDialog.ListCallbackSingleChoice {
                override fun onSelection(dialog: MaterialDialog, view: View, which: Int, text: CharSequence): Boolean {
                    activity.findViewById<MaterialSpinner>(R.id.ms_lps_nationality)
                        .setText(text.toString())
                    // The index is a position in the list ViewStateObserver passes in, the same
                    // list the country picker uses.
                    activity.viewModel.secondOptionIndex = which
                    dialog.dismiss()
                    return true
                }
            })
        }.show()
    }
}
