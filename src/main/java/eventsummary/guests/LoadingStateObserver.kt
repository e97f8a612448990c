/*
 * Links the progress bar in the fragment's view to loadingLiveData, which the fragment seeds from
 * whether there are guests to fetch.
 */
package eventsummary.guests

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.setVisible
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class LoadingStateObserver(
    private val fragment: SummaryGuestsFragment
) : Observer<Boolean> {

    override fun onChanged(state: Boolean?) {
        // Shows the progress bar while loading and hides it otherwise.
        when (state ?: false) {
            // A null state falls through to the else branch. GONE, unlike INVISIBLE, also frees
            // the bar's layout space.
            true -> fragment.requireView().findViewById<MaterialProgressBar>(
                R.id.mpb_fesg_loading
            ).setVisible()
            else -> fragment.requireView().findViewById<MaterialProgressBar>(
                R.id.mpb_fesg_loading
            ).visibility = View.GONE
        }
    }
}
