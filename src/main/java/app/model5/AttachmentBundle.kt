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
)
