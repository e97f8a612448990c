package com.cydador.android.data.api.responses

import wb.b_2

/**
 * notificationCount is a non-null Int, unlike the nullable lists in the other responses here.
 */
data class NotificationCountResponse(
    @b_2("notificationCount")
    val notificationCount: Int
)
