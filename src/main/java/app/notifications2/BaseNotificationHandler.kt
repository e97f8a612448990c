/*
 * An empty abstract base that takes a Context but does not keep it.
 */
package app.notifications2

import android.content.Context

abstract class BaseNotificationHandler(context: Context) {
}
