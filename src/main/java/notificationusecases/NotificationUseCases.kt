package notificationusecases

/*
 * The post details screen's names for the notification helper's two stores, in the places
 * NotificationHelper takes them (its messageMapper and avatarLoader, both over the notifications' store).
 */
typealias NotificationSettings = app.sync2.ItemQuery
typealias RegisterDevice = app.sync2.ItemLookup
