package icalproperty

// biweekly's Description property under a readable name.
typealias DescriptionProperty = biweekly.property.Description
