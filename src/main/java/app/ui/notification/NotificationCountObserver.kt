/*
 * Observes notification state and mirrors it onto a NotificationBell: it stores the state, shows
 * the bell only for a Count state, and fills the bell's count TextView.
 */
package app.ui.notification

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import com.cydador.android.core.ui.view.NotificationBell
import com.cydador.android.core.ui.view.NotificationBell.NotificationState
import com.vitastudent.my.R

class NotificationCountObserver<T>(val bell: NotificationBell) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast is unchecked, so a value that is not a NotificationState throws
        // ClassCastException.
        val countState = value as NotificationState
        with(bell) {
            currentState = countState
            val text = findViewById<TextView>(R.id.tv_lnb_count)
            val hasUnreadNotifications = countState is NotificationState.Count
            // For a non-Count state the count text is left as it was; only the bell's visibility
            // is updated.
            ViewUtils.setVisible(this, hasUnreadNotifications)
            if (hasUnreadNotifications) with(countState as NotificationState.Count) {
                when {
                    // A zero or negative count hides the text but keeps its layout space, while a
                    // count of 3 shows "3".
                    count <= 0 -> text.visibility = View.INVISIBLE
                    else -> {
                        text.text = String.format("%d", count)
                        text.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
