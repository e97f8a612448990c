/*
 * One autocomplete suggestion. Its toString returns a fixed text, so logs show none of its fields.
 */
package app.factory2

data class LocationSuggestion(val id: String?, val primaryText: String?, val secondaryText: String?) {
    override fun toString(): String = "██"
}
