package icalproperty

// biweekly's DateDue property under a readable name.
typealias DueDateProperty = biweekly.property.DateDue
