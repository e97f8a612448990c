package icalproperty

// biweekly's Sequence property under a readable name.
typealias SequenceProperty = biweekly.property.Sequence
