package app.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.cydador.android.core.notifications.MessageNotificationData

/**
 * Receives the ordered broadcast sent before a chat message is shown as a notification. The data
 * travels under the action name as its extra key. A screen registers one while it is in front, and
 * cancels the broadcast's result for messages it already shows.
 */
abstract class MessageReceiver : BroadcastReceiver() {

    abstract fun handleMessage(data: MessageNotificationData)

    override fun onReceive(context: Context, intent: Intent) {
        val data = intent.getParcelableExtra<MessageNotificationData>(getActionName(context)) ?: return
        handleMessage(data)
    }

    fun register(context: Context) {
        val filter = IntentFilter(getActionName(context))
        // The broadcast is sent within the app (its package set), so the receiver is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(this, filter)
    }

    companion object {
        @JvmStatic
        fun getActionName(context: Context): String = context.packageName + ".action.chat.message"
    }
}
