// Glide's NotificationTarget (loads a bitmap into a notification's RemoteViews) under a readable name.
package target

typealias NotificationImageTarget = com.bumptech.glide.request.target.NotificationTarget
