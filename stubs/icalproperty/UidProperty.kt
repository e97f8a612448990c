package icalproperty

// biweekly's Uid property under a readable name.
typealias UidProperty = biweekly.property.Uid
