@file:JvmName("ApiNotificationTopicKt")

package com.cydador.android.data.api.responses.models

import notification.PushSetting

/**
 * Keeps input order and size; an empty list gives an empty list.
 */
fun List<ApiNotificationTopic>.toDomainTopics(): List<PushSetting> = map {
    it.toDomainTopic()
}
