/*
 * Holds one flattened notification row: shared fields such as type and time, one member's details,
 * and optional post and extra data. Rows with the same id form one grouped notification, which the
 * mapping functions combine. The raw type string is converted to a NotificationType each time it
 * is read.
 */
package com.cydador.android.data.local.data.model.notification

import app.ui3.Swatch
import common.ApiMappers
import notification.NotificationType
import java.util.Date

data class ComplexNotificationFromDatabase(
    var id: String = "", // grouping key

    var type: String, // raw notification type
    var at: Date = Date(),
    var isNew: Boolean = false,

    // cydador data
    var cydadorId: String,
    var cydadorName: String,
    var cydadorAvatar: String? = null,
    var palette: Swatch = Swatch.RED,

    // member data
    var memberName: String? = null,
    var memberAvatar: String? = null,
    var memberDisplayName: String? = null,

    // post data
    var postId: String? = null,
    var postUri: String? = null,
    var parentPostId: String? = null,
    var parentPostUri: String? = null,
    var postType: String? = null,

    // additional data
    var actorId: String? = null,
    var amount: Int? = null,
    var currency: String? = null,
    var title: String? = null,
    var eventName: String? = null,
    var pollName: String? = null,
    var awardName: String? = null,
    var description: String? = null,
    var text: String? = null,
    var uri: String? = null,
    var xid: String? = null
) {
    /**
     * Returns a fixed string instead of the field values, so logging a row shows none of its
     * contents.
     */
    override fun toString(): String = "\u2588\u2588"

    /**
     * Recomputed through ApiMappers on every access; nothing is cached.
     */
    val notificationType: NotificationType
        get() = ApiMappers.toNotificationKind(type)
}
