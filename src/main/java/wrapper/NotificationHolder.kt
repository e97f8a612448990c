/*
 * Open wrapper holding a nullable AccountApi under the name notification.
 */
package wrapper

import api.AccountApi

open class NotificationHolder(
    val notification: AccountApi?
)
