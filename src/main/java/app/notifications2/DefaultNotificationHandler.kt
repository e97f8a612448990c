/*
 * A concrete, empty subclass that only forwards its Context to the base.
 */
package app.notifications2

import android.content.Context

class DefaultNotificationHandler(context: Context) : BaseNotificationHandler(context) {
}
