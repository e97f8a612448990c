/*
 * Acts as a View click handler that launches the notifications intent action, passing the intent
 * through ModelConverters.withPackage with the activity before starting it.
 */
package app.ui.notification

import android.app.Activity
import android.content.Intent
import android.view.View
import app.calendar.ModelConverters
import com.cydador.android.core.ui.view.NotificationBell

class OpenNotificationsAction(val bell: NotificationBell,
                              val activity: Activity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(ModelConverters.withPackage(Intent("action.launch.notifications"), activity))
    }
}
