/*
 * Wraps a nullable string list; without a SerializedName annotation, the serializer names the JSON
 * key from items.
 */
package app.models2

internal data class StringListRequest(
    val items: List<String>?
) {
    override fun toString(): String = "██"
}
