/*
 * Converts tag strings into post_tags rows for one post id, and rows back into tags; duplicate
 * tags collapse in the returned sets.
 */
@file:JvmName("LocalPostTagKt")

package com.cydador.android.data.local.data.model.post

fun Set<String>.toLocalPostTags(postId: String): Set<LocalPostTag> =
    map { LocalPostTag(postId, it) }.toSet()

fun Collection<LocalPostTag>.toTags(): Set<String> =
    map { it.tag }.toSet()
