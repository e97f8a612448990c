package icalproperty

// biweekly's Attendee property under a readable name.
typealias AttendeeProperty = biweekly.property.Attendee
