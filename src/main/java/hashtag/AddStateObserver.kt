/*
 * Receives each action state that follows an add request and shows one toast for each flag that is
 * set; null states are skipped.
 */
package hashtag

import android.widget.EditText
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import app.text2.EditTextUtils

class AddStateObserver(val fragment: HashtagListFragment) : Observer<PersonaTagsViewModel.ActionState> {
    override fun onChanged(state: PersonaTagsViewModel.ActionState?) {
        if (state != null) {
            if (state.success) fragment.showToastRes(R.string.tag_exists)
            if (state.error != null ) fragment.showToastRes(R.string.error_try_again)
            // The text is cleared only on completion, but the re-enable below runs for every
            // non-null state, which undoes the disable done by the add listeners.
            if (state.completed) EditTextUtils.clearText(fragment.findCachedViewById(R.id.et_fhl_add) as EditText)
            (fragment.findCachedViewById(R.id.group_add) as Group).isEnabled = true
        }
    }
}
