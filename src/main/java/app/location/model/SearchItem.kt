package app.location.model

/**
 * What the padoq tile menu asks to open (TileMenuViewModel.requestLaunch): a list of tags, or one
 * address part. Written from the view model's own cases; TileActionHandler hands it its tile's
 * Place.Action or Place.Listing.Ids.
 */
sealed interface SearchItem {
    sealed interface Category : SearchItem {
        interface Tags : Category {
            val tags: List<String>
        }
    }

    sealed interface Address : SearchItem {
        data class Region(val value: String) : Address
        data class Locality(val value: String) : Address
        data class Street(val value: String) : Address
        interface Raw : Address { val text: String }
        data class Postcode(val value: String) : Address
    }
}
