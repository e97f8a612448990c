package badges

/** NotificationHelper's text builder, under the name the post details screen builds it by. */
typealias BadgeCounter = app.notification2.NotificationTextBuilder
