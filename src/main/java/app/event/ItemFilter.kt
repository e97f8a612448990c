/*
 * Holds item filter criteria, with derived views comparing includedTags against excludedTags and a
 * fallback element chosen from pagination and video.
 */
package app.event

import app.membership2.Role
import content.Element

data class ItemFilter(
    val includedTags: List<String>?,
    val excludedTags: List<String>?,
    val query: String?,
    val cursor: String?,
    val menu: Attachment?,
    val sortOrder: String?,
    val selectedIds: List<String>?,
    val allowedRatings: Set<Role>?,
    val tags: List<Tag>?,
    val blockedRatings: Set<Role>?,
    val video: Event?,
    val pagination: ConfigSnapshot?,
    val context: Event.MemberRole?
) {
    data class Tag(
        val key: String?,
        val value: String?
    ) {
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * Included tags absent from excludedTags, order kept; null if includedTags is null, all of
     * them if excludedTags is null. E.g. [a, b] against [b] gives [a].
     */
    val removedTags: List<String>?
        get() = includedTags?.filterNot { excludedTags?.contains(it) == true }

    /**
     * Mirror of removedTags: excluded tags absent from includedTags.
     */
    val newTags: List<String>?
        get() = excludedTags?.filterNot { includedTags?.contains(it) == true }

    /**
     * Throws NullPointerException when video or pagination is null; otherwise returns
     * pagination.policy only if it is not equal to video.photo, else null.
     */
    val fallbackChannel: Element?
        get() = if (video!!.photo != pagination!!.policy) pagination.policy else null

    override fun toString(): String = "\u2588\u2588"
}
