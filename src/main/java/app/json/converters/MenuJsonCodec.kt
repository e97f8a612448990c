/*
 * Converts a JSON array string of menu items to Paragraph objects and back. parseMenu reads each
 * item into a Paragraph, and toJson writes the same keys from Paragraph properties whose names
 * differ, for example "subtitle" to fontFamily and "position" to weight. That key-to-property
 * pairing must stay identical in both methods, or a round trip will move values between fields.
 * The action object goes through DrawerUtils with "SUBMENU" in both directions.
 */
package app.json.converters

import app.booking2.optSanitizedString
import app.drawer.DrawerUtils
import app.maintenance.model.Alignment
import app.maintenance.model.Paragraph
import common.toMenuTextAlignment
import app.mapper.nullIfBlank
import org.json.JSONArray
import org.json.JSONObject

class MenuJsonCodec {

    /**
     * Blank input gives an empty list without parsing, and invalid JSON throws JSONException.
     * "action" with its "type", "title" and "position" are required and throw when missing. Absent
     * optional strings come back empty from optString before nullIfBlank, absent sizes become 0,
     * showTitle defaults to true, newContent defaults to false, and alignment falls back to
     * CENTERED.
     */
    fun parseMenu(json: String): List<Paragraph> =
        if (json.isBlank()) emptyList()
        else JSONArray(json)
            .let { array ->
                (0 until array.length())
                    .map(ArrayItemLookup(array))
                    .map { item ->
                        val action: JSONObject = item.getJSONObject("action")
                        val type: String = action.getString("type")

                        // The arguments are positional, so their order must follow Paragraph's
                        // constructor.
                        Paragraph(
                            DrawerUtils.menuItemFromJson(action, type, "SUBMENU"),
                            item.getString("title"),
                            item.optString("subtitle").nullIfBlank(),
                            item.optString("backgroundColour").nullIfBlank(),
                            item.optString("titleColour").nullIfBlank(),
                            item.optInt("height"),
                            item.optInt("width"),
                            item.optString("backgroundImageUri").nullIfBlank(),
                            item.optString("iconUri").nullIfBlank(),
                            item.getInt("position"),
                            item.optBoolean("showTitle", true),
                            item
                                .optSanitizedString("textAlignment")
                                ?.toMenuTextAlignment()
                                ?: Alignment.CENTERED,
                            item
                                .optSanitizedString("textSize")
                                ?.let(DrawerUtils::parseTextSize),
                            item.optBoolean("newContent", false)
                        )
                    }
            }

    /**
     * paragraph.kind!! throws when kind is null. org.json drops a key whose value is null, so null
     * properties are left out and parseMenu reads them back as absent.
     */
    fun toJson(paragraphs: List<Paragraph>): String {
        val array = JSONArray()

        paragraphs.forEach { paragraph ->
            array.put(
                JSONObject().apply {
                    put("title", paragraph.text)
                    put("subtitle", paragraph.fontFamily)
                    put("backgroundColour", paragraph.color)
                    put("titleColour", paragraph.backgroundColor)
                    put("height", paragraph.padding)
                    put("width", paragraph.margin)
                    put("backgroundImageUri", paragraph.language)
                    put("iconUri", paragraph.script)
                    put("position", paragraph.weight)
                    put("action", DrawerUtils.menuItemToJson(paragraph.kind!!, "SUBMENU"))
                    put("showTitle", paragraph.bold)
                    put("textAlignment", paragraph.alignment?.name)
                    paragraph.size?.let { put("textSize", it.name) }
                    put("newContent", paragraph.underlined)
                }
            )
        }

        // Compact form, with no indentation.
        return array.toString()
    }
}
