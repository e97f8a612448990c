/*
 * Handles a tap on the add button: clears the input's focus, disables the add group until
 * AddStateObserver re-enables it, and sends the typed text to addTag.
 */
package hashtag

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.Group
import com.vitastudent.my.R

class AddClickListener(val owner: AddVisibilityObserver) : View.OnClickListener {
    override fun onClick(view: View) {
        (owner.fragment.findCachedViewById(R.id.et_fhl_add) as EditText).clearFocus()
        (owner.fragment.findCachedViewById(R.id.group_add) as Group).isEnabled = false
        owner.fragment.viewModel.addTag((owner.fragment.findCachedViewById(R.id.et_fhl_add) as EditText).text.toString())
    }
}
