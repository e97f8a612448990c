/*
 * Names a time unit. toString gives HOURS, DAYS or the custom label, and a null label gives an
 * empty string.
 */
package app.schedule

sealed class Period {
    object HoursPeriod : Period()
    object DaysPeriod : Period()
    data class CustomPeriod(val label: String?) : Period()

    override fun toString(): String {
        return when(this) {
            is HoursPeriod -> "HOURS"
            is DaysPeriod -> "DAYS"
            is CustomPeriod -> label ?: ""
        }
    }
}
