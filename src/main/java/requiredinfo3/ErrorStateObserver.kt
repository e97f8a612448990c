/*
 * Turns view states into UI feedback. Loading activates the loading controller. Every other state,
 * null included, cancels it and shows an alert whose OK button finishes the activity. NoInternet
 * gets its own title and message, while Error and null share the generic error text.
 */
package requiredinfo3

import androidx.lifecycle.Observer
import dialogs.AlertDialog
import com.cydador.android.ui.cydador.settings.requiredinfo.CydadorRequiredInfoSettingsActivity
import com.vitastudent.my.R

class ErrorStateObserver(
    private val activity: CydadorRequiredInfoSettingsActivity
) : Observer<RequiredInfoViewModel.ViewState> {

    override fun onChanged(it: RequiredInfoViewModel.ViewState?) {
        if (it is RequiredInfoViewModel.ViewState.Loading) {
            activity.loadingController.setActive()
        } else {
            activity.loadingController.cancel()
            val (title, message) = when (it) {
                is RequiredInfoViewModel.ViewState.NoInternet -> R.string.no_internet to R.string.no_internet_connection
                else -> R.string.error to R.string.error_try_again
            }
            val builder = AlertDialog.Builder(activity)
            builder.title(title)
            builder.content(message)
            builder.positiveText(R.string.ok)
            builder.onPositive = AlertDialog.DialogButtonListener { _, _ ->
                activity.finish()
            }
            builder.show()
        }
    }
}
