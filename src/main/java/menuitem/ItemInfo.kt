package menuitem

/**
 * One entry of the action-centre menu, as MenuCombiner builds it from a ListingDetails: name is
 * the item id, size its order, summary the text shown, description the form link a click opens,
 * enabled whether it has an icon (problems grid) or not (sign-ups list), key the icon, flagged
 * whether the user may use it, note the user type it is meant for.
 */
data class ItemInfo(
    val name: String?,
    val size: Int,
    val summary: String?,
    val description: String?,
    val enabled: Boolean,
    val key: RecordKey?,
    val flagged: Boolean,
    val note: String?
) {
    override fun toString(): String = "\u2588\u2588"
}
