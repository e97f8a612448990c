package app.model5

import app.event.RoleAssignment

/**
 * Only title and items are required; the other fields default to null.
 */
data class AttachmentBundle(
    val title: String,
    val items: List<ItemGroup>,
    val subtitle: String? = null,
    val action: RoleAssignment? = null,
    val tags: List<String>? = null
) {
    /** The sections of a form (reply), under the name the reply display reads them by. */
    val groups: List<ItemGroup> get() = items

    /** A form reply's note (its additional comments), under the name the reply display reads it by. */
    val note: String? get() = subtitle
}
