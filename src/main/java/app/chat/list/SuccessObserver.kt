/*
 * Hides the progress bar on every emission and switches to the NO_USERS state, ignoring the string
 * value, even when it is null.
 */
package app.chat.list

import android.view.View
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class SuccessObserver(private val fragment: MessagingFragment) : Observer<String> {
    override fun onChanged(userPayload: String?) {
        fragment.requireView().findViewById<MaterialProgressBar>(R.id.messagingProgress).visibility = View.INVISIBLE
        fragment.showState(MessagingFragment.NO_USERS)
    }
}
