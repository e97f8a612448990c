/*
 * Maps each topic to a StringPair, keeping list order; an empty list yields an empty list.
 */
@file:JvmName("ApiDisplayNotificationTopicKt")

package com.cydador.android.data.api.responses.models

import notification.StringPair

fun List<ApiDisplayNotificationTopic>.toDomainDisplayTopics():List<StringPair> =
    this.map {
        it.toDomainDisplayTopic()
    }
