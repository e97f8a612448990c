/*
 * Groups an optional time window with optional transition rules, and each carries its own periods.
 */
package app.schedule

data class Schedule(val period: TimeWindow?, val slots: List<TransitionRule>?) {
    data class TransitionRule(val fromValue: Int, val fromPeriod: Period?, val toValue: Int, val toPeriod: Period?)
    data class TimeWindow(val start: Int, val end: Int, val period: Period?)
}
