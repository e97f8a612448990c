/*
 * Submits the input only when the action id is 6, disabling the add group and calling addTag. For
 * other actions or null text it returns false, leaving the event unconsumed.
 */
package hashtag

import android.view.KeyEvent
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.vitastudent.my.R

class SubmitEditorListener(val owner: AddVisibilityObserver) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != 6) return false
        val text = view.text ?: return false
        (owner.fragment.findCachedViewById(R.id.group_add) as Group).isEnabled = false
        owner.fragment.viewModel.addTag(text.toString())
        return true
    }
}
