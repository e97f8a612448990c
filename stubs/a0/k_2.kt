// AndroidX NotificationCompat.Builder under its shrunken name: the same builder, with the fields the
// notification code writes directly handed on to the builder's setters (z.icon the small icon,
// r the colour, p the category, i the priority, w the badge icon type, g the content intent, l the
// style, m the group key, n whether it is the group summary, s the visibility, t and u the custom
// collapsed and expanded views, x the group alert behaviour).
package a0

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.widget.RemoteViews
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

    var l: m_2? = null
        set(value) {
            field = value
            setStyle(value as NotificationCompat.Style?)
        }

    var m: String? = null
        set(value) {
            field = value
            setGroup(value)
        }

    var n: Boolean = false
        set(value) {
            field = value
            setGroupSummary(value)
        }

    var s: Int = NotificationCompat.VISIBILITY_PRIVATE
        set(value) {
            field = value
            setVisibility(value)
        }

    var t: RemoteViews? = null
        set(value) {
            field = value
            setCustomContentView(value)
        }

    var u: RemoteViews? = null
        set(value) {
            field = value
            setCustomBigContentView(value)
        }

    var x: Int = NotificationCompat.GROUP_ALERT_ALL
        set(value) {
            field = value
            setGroupAlertBehavior(value)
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

    companion object {
        /** limitCharSequenceLength: texts longer than 5120 characters are cut there. */
        @JvmStatic
        fun c(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5 * 1024) text.subSequence(0, 5 * 1024) else text
    }
}
