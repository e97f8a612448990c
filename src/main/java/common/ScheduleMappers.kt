package common

import app.category.LocationModel
import app.drawer.mapAction
import app.model14.Measure
import app.schedule.Schedule
import app.model.availability.Schedule as AvailabilitySchedule

/**
 * The current period becomes the start slot and each transition rule one period, in stored order
 * (as ApiMappers.toModelWithItems builds it).
 */
fun Schedule.toModelWithItems(): AvailabilitySchedule = AvailabilitySchedule(
    AvailabilitySchedule.TimeSlot(period?.start ?: 0, period?.end ?: 0, period?.period?.let { mapAction(it) }),
    slots.orEmpty().map { AvailabilitySchedule.Period(it.fromValue, it.fromPeriod?.let(::mapAction), it.toValue, it.toPeriod?.let(::mapAction)) }
)

/** The place a measure names, the inverse of LocationModel.toDomainModel: coordinates only when both are set. */
fun toLocationModel(measure: Measure): LocationModel {
    val lat = measure.min
    val lng = measure.max
    return LocationModel(measure.unit, if (lat != null && lng != null) doubleArrayOf(lat, lng) else null)
}
