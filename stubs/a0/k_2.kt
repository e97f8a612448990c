// AndroidX NotificationCompat.Builder under its shrunken name: the same builder, with the fields the
// notification code writes directly handed on to the builder's setters (z.icon the small icon,
// r the colour, p the category, i the priority, w the badge icon type, g the content intent).
package a0

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat

open class k_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    /** The notification being built; only its small icon is written. */
    val z = SmallIcon()

    inner class SmallIcon {
        var icon: Int = 0
            set(value) {
                field = value
                setSmallIcon(value)
            }
    }

    var r: Int
        get() = color
        set(value) {
            setColor(value)
        }

    var p: String? = null
        set(value) {
            field = value
            setCategory(value)
        }

    var i: Int
        get() = priority
        set(value) {
            setPriority(value)
        }

    var w: Int = NotificationCompat.BADGE_ICON_NONE
        set(value) {
            field = value
            setBadgeIconType(value)
        }

    var g: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    /** setAutoCancel */
    fun d(autoCancel: Boolean): k_2 = apply { setAutoCancel(autoCancel) }

    /** setContentText */
    fun e(text: CharSequence?): k_2 = apply { setContentText(text) }

    /** setContentTitle */
    fun f(title: CharSequence?): k_2 = apply { setContentTitle(title) }

    /** setSound */
    fun h(sound: Uri?): k_2 = apply { setSound(sound) }

    /** build */
    fun a(): android.app.Notification = build()
}
