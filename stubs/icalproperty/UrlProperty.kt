package icalproperty

// biweekly's Url property under a readable name.
typealias UrlProperty = biweekly.property.Url
