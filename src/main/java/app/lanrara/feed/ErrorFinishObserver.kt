/*
 * Reacts to any emitted error by showing a generic try-again toast on the feed activity and then
 * closing that activity.
 */
package app.lanrara.feed

import androidx.lifecycle.Observer
import app.feedback.showErrorToast
import com.cydador.android.ui.main.me.lanrara.feed.LanraraFeedActivity
import com.vitastudent.my.R

class ErrorFinishObserver(private val activity: LanraraFeedActivity) : Observer<Throwable> {
    override fun onChanged(t: Throwable) {
        activity.showErrorToast(R.string.error_try_again)
        activity.finish()
    }
}
