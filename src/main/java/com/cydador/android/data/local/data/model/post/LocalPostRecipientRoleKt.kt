/*
 * Converts between domain Role sets and recipient-role rows for one post by storing each role's
 * key.
 */
@file:JvmName("LocalPostRecipientRoleKt")

package com.cydador.android.data.local.data.model.post

import app.membership2.Role

fun Set<Role>.toLocalRecipientRoles(postId: String): Set<LocalPostRecipientRole> =
    map { LocalPostRecipientRole(postId, it.key) }.toSet()

fun Collection<LocalPostRecipientRole>.toRecipientRoles(): Set<Role> =
    mapNotNull { row -> row.recipientRole?.let { Role.fromKey(it) } }.toSet()
