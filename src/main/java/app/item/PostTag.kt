package app.item

/** A field of a post's offer, as the post details' checkout lists it. */
typealias PostTag = ParcelableItem
