/*
 * Holds the parameters stored per notification in the message_parameters table. Only
 * notificationId and postType are required, and every other field is optional and defaults to
 * null.
 */
package com.cydador.android.data.local.data.model.notification

data class LocalMessageParameters(
    var notificationId: String,
    var cydadorId: String? = null,
    var cydadorName: String? = null,
    var postId: String? = null,
    var postUri: String? = null,
    var parentPostId: String? = null,
    var parentPostUri: String? = null,
    var actorId: String? = null,
    var postType: String,

    var amount: Int? = null,
    var currency: String? = null,
    var title: String? = null,
    var eventName: String? = null,
    var pollName: String? = null,
    var awardName: String? = null,
    var description: String? = null,
    var text: String? = null,
    var uri: String? = null,
    var xid: String? = null,
) {
    /**
     * Returns a fixed string, so logging an instance never prints any of its field values.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        const val TABLE_NAME = "message_parameters"
    }
}
