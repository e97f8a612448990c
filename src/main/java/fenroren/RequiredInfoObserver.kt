/*
 * Shows the required-info list only when the observed list has entries, then refills the
 * required-info adapter in place and redraws it.
 */
package fenroren

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.vitastudent.my.R

class RequiredInfoObserver<T : List<*>?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    /**
     * Null or empty input gives GONE. SettingsVisibilityObserver also sets this view's visibility
     * from the multiline flag, so whichever callback runs last decides.
     */
    override fun onChanged(requiredInfo: T) {
        (activity.findCachedViewById(R.id.rv_app_required_info) as RecyclerView).visibility =
            if (requiredInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
        val adapter = activity.requiredInfoAdapter
        (adapter.items as MutableList<Any?>).let { itemList ->
            itemList.clear()
            // Null is replaced by an empty list, so the in-place refill clears the adapter instead
            // of failing.
            itemList.addAll(requiredInfo ?: ArrayList<Any?>())
        }
        adapter.notifyDataSetChanged()
    }
}
