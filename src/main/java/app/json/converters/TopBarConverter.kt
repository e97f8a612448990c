/*
 * Converts between a JSON object holding a "topBarTags" array and a Group2 of Span values, and
 * hands each tag's nested menu action to DrawerUtils with the "MENU" argument. parseTopBar never
 * lets a JSONException escape: null, blank, malformed or incomplete input gives an empty group.
 * toJson writes the same keys back, filling width and height from each span's start and end.
 */
package app.json.converters

import app.drawer.DrawerUtils
import app.maintenance.model.SpanGroup as Group2
import app.maintenance.model.Span
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles top bar configuration
 */
internal class TopBarConverter {
    /**
     * Parse the top bar [Span]s from json
     *
     * @return A [Group2] of the [Span]s, empty if they can't be parsed
     */
    fun parseTopBar(json: String?): Group2 {
        if (json == null || json.isBlank()) return Group2(emptyList())
        // Malformed text gives an empty group rather than throwing.
        val object2 = try { JSONObject(json) } catch (e: JSONException) { return Group2(emptyList()) }
        // An empty object such as {} gives an empty group without any lookup of "topBarTags".
        return if (object2.length() == 0) Group2(emptyList())
        else try {
            val newJsonArray = object2.getJSONArray("topBarTags")
            val list = mutableListOf<Span>()
            for (i in 0 until newJsonArray.length()) {
                val obj = newJsonArray.getJSONObject(i)
                val width = obj.getInt("width")
                val height = obj.getInt("height")
                // The tag's tagAction string is passed to menuItemFromJson together with the
                // menuAction object, and it is also kept on the Span.
                val menuAction = DrawerUtils.menuItemFromJson(obj.getJSONObject("menuAction"), obj.getString("tagAction"), "MENU")
                val tagText = obj.getString("tagName")
                val tagAction = obj.getString("tagAction")
                list.add(Span(width, height, menuAction, tagText, tagAction))
            }
            Group2(list)
        } catch (e: JSONException) {
            // A single bad tag, or a missing topBarTags array, discards every span parsed so far.
            Group2(emptyList())
        }
    }

    /**
     * Convert the [Group2] into a json string
     */
    fun toJson(group: Group2?): String? {
        group ?: return null
        // An empty span list gives null, while null spans still write an empty topBarTags array,
        // which parses back to an empty group.
        if (group.spans != null && group.spans.isEmpty()) return null

        val topBarJson = JSONObject()
        val tagsArrayJson = JSONArray()

        group.spans?.forEach {
            val tagJson = JSONObject()
            tagJson.put("width", it.start)
            tagJson.put("height", it.end)
            // Each span must carry a kind, because !! throws NullPointerException when it is null.
            tagJson.put("menuAction", DrawerUtils.menuItemToJson(it.kind!!, "MENU"))
            tagJson.put("tagName", it.text)
            tagJson.put("tagAction", it.link)
            tagsArrayJson.put(tagJson)
        }

        topBarJson.put("topBarTags", tagsArrayJson)
        return topBarJson.toString()
    }
}
