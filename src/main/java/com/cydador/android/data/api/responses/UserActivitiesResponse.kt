package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.useractivities.ApiActivity
import wb.b_2

/**
 * activities may be null and needs checking before use.
 */
data class UserActivitiesResponse(
    @b_2("activities")
    val activities: List<ApiActivity>?
)
