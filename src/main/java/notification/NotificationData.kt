/*
 * Holds a notification's display content and the ids of related groups, communities, posts,
 * comments, events and polls. Every field is mutable and defaults to null, so an instance can be
 * built empty and filled in later.
 */
package notification

import app.event.ItemType
import app.ui3.Swatch

data class NotificationData(
    var title: String? = null,
    var body: String? = null,
    var url: String? = null,
    var media: Swatch? = null,
    var senders: MutableList<NotificationData.Sender>? = null,
    var avatarUrl: String? = null,
    var iconUrl: String? = null,
    var actionText: String? = null,
    var actionUrl: String? = null,
    var groupName: String? = null,
    var count: Int? = null,
    var groupId: String? = null,
    var communityName: String? = null,
    var communityId: String? = null,
    var payload: ItemType? = null,
    var postId: String? = null,
    var commentId: String? = null,
    var eventId: String? = null,
    var pollId: String? = null,
    var extra: String? = null,
    var footer: String? = null,
) {

    /**
     * Returns a fixed string rather than any field, so contents never show in string output.
     */
    override fun toString() = "\u2588\u2588"

    data class Sender(val name: String?, val avatarUrl: String?, val profileUrl: String?) {
        override fun toString() = "\u2588\u2588"
    }
}
