/*
 * Opens a single-choice dialog listing the countries, each labelled by the activity's
 * formatFullName; a pick writes that label into the country spinner and stores the row index as
 * firstOptionIndex.
 */
package app.alrimex

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.core.ui.views.spinner.MaterialSpinner
import com.cydador.android.ui.alrimex.AlriMexActivity
import com.vitastudent.my.R

internal class CountrySpinnerClickListener(
    private val activity: AlriMexActivity,
    private val countries: List<Pair<String, String>>
) : View.OnClickListener {
    override fun onClick(p0: View) {
        MaterialDialog.Builder(activity).apply {
            items(countries.map(activity::formatFullName))
            // Preselects the stored index, or the first row when the stored index is negative.
            itemsCallbackSingleChoice(if (activity.viewModel.firstOptionIndex >= 0) activity.viewModel.firstOptionIndex else 0, object : MaterialDialog.ListCallbackSingleChoice {
                override fun onSelection(dialog: MaterialDialog, view: View, which: Int, text: CharSequence): Boolean {
                    activity.findViewById<MaterialSpinner>(R.id.ms_lps_country)
                        .setText(text.toString())
                    // The index is a position in countries, which ViewStateObserver passes in as
                    // the screen's items list, and later renders use it to pick the spinner label.
                    activity.viewModel.firstOptionIndex = which
                    dialog.dismiss()
                    return true
                }
            })
        }.show()
    }
}
