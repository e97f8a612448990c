/*
 * Puts each new string into the activity's title text as is, with no formatting.
 */
package app.filter2

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity

class SearchTextObserver(val activity: FilteredPostListActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.binding.titleText.text = value
    }
}
