/*
 * Turns a nullable GroupActivity into a FirebaseMessageStatus; null stays null, missing user ids
 * become empty.
 */
@file:JvmName("FirebaseMessageKt")

package com.cydador.android.data.firebase.model

import app.chat.model.GroupActivity

fun GroupActivity?.toFirebaseStatus() =
        this?.let { FirebaseMessageStatus(it.type?.value, it.userIds.orEmpty(), it.text) }
