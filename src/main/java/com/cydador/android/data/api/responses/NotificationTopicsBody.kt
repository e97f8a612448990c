package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.ApiNotificationTopic
import wb.b_2

/**
 * topics may be null, so callers must treat null apart from an empty list.
 */
data class NotificationTopicsBody(@b_2("topics") val topics: List<ApiNotificationTopic>?)
