package icalproperty

// biweekly's Summary property under a readable name.
typealias SummaryProperty = biweekly.property.Summary
