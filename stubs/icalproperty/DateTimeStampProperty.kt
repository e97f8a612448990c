package icalproperty

// biweekly's DateTimeStamp property under a readable name.
typealias DateTimeStampProperty = biweekly.property.DateTimeStamp
