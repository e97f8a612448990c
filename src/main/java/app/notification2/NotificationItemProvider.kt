package app.notification2

/**
 * Where a notification's item is shown: as a notification (a push) or in the activity list (the
 * in-app notification list). NotificationSwitchMaps keeps its case tables by these modes.
 */
class NotificationItemProvider {
    enum class DisplayMode {
        NOTIFICATION,
        ACTIVITY,
    }
}
