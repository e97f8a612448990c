/*
 * Shows the notification count on the bell's badge text view, or hides the badge when there is
 * nothing to show.
 */
package app.main.tabs

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.core.ui.view.NotificationBell
import com.vitastudent.my.R
import logging.Logger

class NotificationCountObserver<T>(val fragment: BaseNotificationsFragment<*, *>) : Observer<Int?> {
    override fun onChanged(count: Int?) {
        // A null count is treated as zero. Zero or less hides the badge with INVISIBLE, so it
        // keeps its layout space, while a count of 5 shows "5".
        val notificationsCount = count ?: 0
        Logger.instance.debug("Notification count to update: $notificationsCount")
        val counterView = (fragment.bindingViews.notificationBell as NotificationBell).findViewById<TextView>(R.id.tv_lnb_count)
        if (notificationsCount <= 0) {
            counterView.visibility = View.INVISIBLE
        } else {
            counterView.text = String.format("%d", notificationsCount)
            counterView.visibility = View.VISIBLE
        }
    }
}
