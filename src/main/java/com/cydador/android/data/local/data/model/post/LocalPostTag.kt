/*
 * One tag row for a post; the tag itself is never null.
 */
package com.cydador.android.data.local.data.model.post

data class LocalPostTag(
    val postId: String?,
    val tag: String,
) {
    companion object {
        const val TABLE_NAME = "post_tags"
    }
}
