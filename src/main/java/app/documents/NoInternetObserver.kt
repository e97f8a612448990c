/*
 * Shows the no-internet toast from a string resource each time its observed value emits.
 */
package app.documents

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.vitastudent.my.R

class NoInternetObserver(private val fragment: CydadorDocumentsFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        AppHelper.showToastRes(fragment.requireContext(), R.string.core_no_internet)
    }
}
