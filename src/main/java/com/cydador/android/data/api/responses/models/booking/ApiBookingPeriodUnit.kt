/*
 * Maps raw booking period unit strings to a closed set of units and back, keeping unrecognised
 * strings verbatim.
 */
package com.cydador.android.data.api.responses.models.booking

/**
 * Time unit of a booking period: hours, days, or an unrecognised raw value.
 */
sealed class ApiBookingPeriodUnit {
    companion object {
        /**
         * Matching is exact and case-sensitive, so "hours" becomes Unknown("hours"), which
         * toApiString returns unchanged.
         */
        fun from(value: String): ApiBookingPeriodUnit {
            return when (value) {
                "HOURS" -> Hours
                "DAYS"  -> Days
                else    -> Unknown(value)
            }
        }
    }

    fun toApiString() = when (this) {
        is Hours   -> "HOURS"
        is Days    -> "DAYS"
        is Unknown -> this.value
    }

    object Hours : ApiBookingPeriodUnit()
    object Days  : ApiBookingPeriodUnit()
    data class Unknown(val value: String): ApiBookingPeriodUnit() {
        override fun toString(): String {
            return "██"
        }
    }
}
