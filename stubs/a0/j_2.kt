// AndroidX NotificationCompat.InboxStyle under its shrunken name: the style of a group's summary,
// titled by b.
package a0

import androidx.core.app.NotificationCompat

class j_2 : NotificationCompat.InboxStyle(), m_2 {
    override var b: CharSequence? = null
        set(value) {
            field = value
            setBigContentTitle(value)
        }

    override var c: Boolean = false

    override fun j(builder: k_2?) = setBuilder(builder)
}
