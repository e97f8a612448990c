package app.factory2

/** A location search result under the name ResultMapper gives them by: a place. */
typealias Fare = Place2
