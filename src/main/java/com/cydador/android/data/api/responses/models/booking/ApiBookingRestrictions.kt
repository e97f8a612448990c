package com.cydador.android.data.api.responses.models.booking

import com.google.gson.annotations.SerializedName
import app.schedule.Period
import app.schedule.Schedule

/**
 * Booking restrictions. Consists of two sections:
 *
 * The first one, "slot" defines minimum and maximum duration of time slot (expressed in
 * the specified time units) to be booked.
 *
 * The second one, "quantity", provides the list of allowances: an amount in a given unit
 * that may be booked within a period in a given unit.
 */
data class ApiBookingRestrictions(
    @SerializedName("slot")     val slot: ApiSlotRestriction,
    @SerializedName("quantity") val allowances: List<ApiQuantity> = listOf(),
) {
    /**
     * Allowances keep their server order; an empty quantity list gives an empty list of rules.
     */
    fun toDomain() = Schedule(
        slot.toDomain(),
        allowances.map { it.toDomain() }
    )

    override fun toString(): String {
        return "██"
    }

    /**
     * For example, min 1 and max 3 with HOURS means a slot of one to three hours.
     */
    data class ApiSlotRestriction(
        @SerializedName("minDuration") val minDuration: Int,
        @SerializedName("maxDuration") val maxDuration: Int,
        @SerializedName("units")       val units: String,
    ) {
        /**
         * Unit matching is case-sensitive; any other string becomes CustomPeriod holding the raw
         * text instead of failing.
         */
        fun toDomain() = Schedule.TimeWindow(
            minDuration,
            maxDuration,
            when (units) {
                "HOURS" -> Period.HoursPeriod
                "DAYS"  -> Period.DaysPeriod
                else    -> Period.CustomPeriod(units)
            }
        )

        override fun toString(): String {
            return "██"
        }
    }

    data class ApiQuantity(
        @SerializedName("allowance")     val allowance: Int,
        @SerializedName("allowanceUnit") val allowanceUnit: String,
        @SerializedName("period")        val period: Int,
        @SerializedName("periodUnits")   val periodUnit: String,
    ) {
        /**
         * Allowance and period units map independently, so 4 HOURS within 1 DAYS keeps both units.
         */
        fun toDomain() = Schedule.TransitionRule(
            allowance,
            when (allowanceUnit) {
                "HOURS" -> Period.HoursPeriod
                "DAYS"  -> Period.DaysPeriod
                else    -> Period.CustomPeriod(allowanceUnit)
            },
            period,
            when (periodUnit) {
                "HOURS" -> Period.HoursPeriod
                "DAYS"  -> Period.DaysPeriod
                else    -> Period.CustomPeriod(periodUnit)
            },
        )

        override fun toString(): String {
            return "██"
        }
    }
}
