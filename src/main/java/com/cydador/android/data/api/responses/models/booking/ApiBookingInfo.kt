/*
 * Gson model of booking info that converts to a ScheduleRule, carrying the disabled flag through
 * unchanged.
 */
package com.cydador.android.data.api.responses.models.booking

import com.google.gson.annotations.SerializedName
import app.schedule.ScheduleRule

data class ApiBookingInfo(
    @SerializedName("appointmentsDisabled") val disabled: Boolean,
    @SerializedName("bookingRestrictions")  val restrictions: ApiBookingRestrictions?,
) {
    /**
     * A null restrictions object passes null to ScheduleRule instead of an empty Schedule.
     */
    fun toDomain() = ScheduleRule(disabled, restrictions?.toDomain())

    override fun toString(): String {
        return "██"
    }
}
