/*
 * Pairs an enabled flag with an optional schedule.
 */
package app.schedule

data class ScheduleRule(val enabled: Boolean, val schedule: Schedule?)
