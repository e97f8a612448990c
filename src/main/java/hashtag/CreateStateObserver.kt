/*
 * Turns the view model's load state into toasts: one while loading is flagged and one when an
 * error is set; null states are skipped.
 */
package hashtag

import androidx.lifecycle.Observer
import com.vitastudent.my.R

class CreateStateObserver(val fragment: HashtagListFragment) : Observer<PersonaTagsViewModel.LoadState> {
    override fun onChanged(state: PersonaTagsViewModel.LoadState?) {
        if (state != null) {
            if (state.loading) fragment.showToastRes(R.string.tag_exists)
            if (state.error != null ) fragment.showToastRes(R.string.error_try_again)
        }
    }
}
