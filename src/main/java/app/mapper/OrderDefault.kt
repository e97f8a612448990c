package app.mapper

import app.booking2.Booking
import app.event.Event

/** The post an event holds, as Mappers.toOrder maps it with no links given (they come from the event). */
fun Event.toOrderDefault(): Booking = Mappers.toOrder(this, null)

/** The same mapping called with the event as argument. */
@JvmName("toOrderDefaultOf")
fun toOrderDefault(event: Event): Booking = event.toOrderDefault()
