// AndroidX NotificationCompat.DecoratedCustomViewStyle under its shrunken name: the system frame
// around a notification's custom views.
package a0

import androidx.core.app.NotificationCompat

class l_2 : NotificationCompat.DecoratedCustomViewStyle(), m_2 {
    override var b: CharSequence? = null
    override var c: Boolean = false

    override fun j(builder: k_2?) = setBuilder(builder)
}
