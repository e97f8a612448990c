/*
 * Gson maps the "activities" JSON array into user activities; null if absent.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.useractivities.ApiActivity
import com.google.gson.annotations.SerializedName

data class UserActivitiesResponse(
    @SerializedName("activities")
    val activities: List<ApiActivity>?
)
