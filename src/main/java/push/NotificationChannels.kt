package push

/** NotificationHelper's notification handler, under the name the post details screen builds it by. */
typealias NotificationChannels = app.notifications2.DefaultNotificationHandler
