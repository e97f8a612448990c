package app.notifications2

import android.app.NotificationManager
import android.content.Context

/**
 * Posts the notifications of pushes that belong to no cydador (ShowNotificationTask calls it its
 * presenter).
 */
class NonCydadorHelper(val context: Context) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

typealias PushNotificationPresenter = NonCydadorHelper
