/*
 * Receives push broadcasts, unpacks their payload and hands it to overridable hooks. register()
 * must run first, and it listens for the com.vitastudent.my.pushnotification action. onReceive
 * reads the same extra key twice, once as PushNotificationData and once as
 * PushNotificationPayload, and passes both to onNotificationReceived. It then routes only
 * POST_COMMENT data to handlePostComment.
 */
package app.notifications2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.cydador.android.shared.notifications.PushNotificationData
import notification.NotificationType

open class PushNotificationReceiver : BroadcastReceiver() {
    /**
     * Set by register(); nothing in this class clears it.
     */
    var registered = false
    companion object {
        /**
         * For package a.b the key is a.b.notification_data. PushNotificationDisplayTask puts
         * pushData under this same key.
         */
        fun getDataExtraKey(context: Context) = context.applicationContext.packageName + ".notification_data"
    }

    open fun onNotificationReceived(data:PushNotificationData?, callback:PushNotificationPayload?) {
    }

    fun register(context: Context) {
        val filter = IntentFilter()
        filter.addAction("com.vitastudent.my.pushnotification")
        // From Android 13, a runtime receiver must state whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, null, null, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter, null, null)
        }
        registered = true

    }

    override fun onReceive(context: Context, intent: Intent) {
        // A value of the other type under this key surfaces as ClassCastException and becomes
        // null.
        val data = try {
            intent.getParcelableExtra<PushNotificationData>(getDataExtraKey(context))
        } catch(e: ClassCastException) {
            null
        }
        val callback = try {
            intent.getParcelableExtra<PushNotificationPayload>(getDataExtraKey(context))
        } catch(e: ClassCastException) {
            null
        }
        // The hook runs even when both reads gave null, because it comes before the null check
        // below.
        onNotificationReceived(data, callback)
        if (data == null)
            return
        // Every type other than POST_COMMENT is only reported through x00.a_2.a.g.
        when (data.type) {
            NotificationType.POST_COMMENT -> {
                handlePostComment(data)
            }
            else -> {
                x00.a_2.a.g("Not configured to handle this notification type: ${data.type}")
            }
        }
    }
    /**
     * Empty here; subclasses override it to act on comment pushes.
     */
    open fun handlePostComment(data: PushNotificationData) {

    }
}
