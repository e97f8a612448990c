/*
 * Closes the notification-topics screen when the close control is tapped.
 */
package jalvinex

import android.view.View
import com.cydador.android.ui.main.me.account.notificationtopics.NotificationTopicsActivity

class CloseClickListener(private val activity: NotificationTopicsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
