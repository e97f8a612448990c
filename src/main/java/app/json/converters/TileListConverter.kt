/*
 * Converts between a JSON array of tile objects and a list of Item, where each tile's nested
 * "action" object is mapped by its "type" string to a Value subtype. parseTiles reads each
 * element's action, display fields and roles, and toJson writes the same keys back, so a list
 * round-trips through both methods. Action types that parseTiles does not name are kept as
 * Value.Details with every optional field, and toJson writes them back under their stored type.
 * The class holds no state.
 */
package app.json.converters

import app.booking2.optSanitizedString
import app.mapper.toStringList
import app.mapper.nullIfBlank
import app.membership2.Role
import ok.Item
import ok.Value
import org.json.JSONArray
import org.json.JSONObject

internal class TileListConverter {
    /**
     * Parse the tile list
     *
     * @return tile list, or null if [json] is null or blank
     */
    fun parseTiles(json: String?): List<Item>? {
        if (json == null) return null
        // Blank input gives null, the same as null input. An empty list is written by toJson as
        // "[]", which parses back to an empty list instead.
        if (json.isBlank()) return null
        val array = JSONArray(json)
        val itemList: MutableList<Item> = mutableListOf()
        for (index in 0 until array.length()) {
            // Each element must be an object carrying "action", "title" and "position". A failed
            // cast or a missing required key throws, and no list is returned.
            val item = array[index] as JSONObject
            val menuAction = item.getJSONObject("action")
            // Types that carry no extra fields map to a fixed Value object. Types that do carry
            // fields read required keys with getString and optional ones with optSanitizedString.
            val action: Value = when (menuAction.getString("type")) {
                "PERSONA" -> Value.Caption(menuAction.getString("alias"))
                "PERSONA_PROFILE" -> Value.Unknown
                "CREATE_POST" -> Value.Done
                "URI" -> Value.Pair2(menuAction.getString("uri"), menuAction.optSanitizedString("pathParam"))
                "EXPLORE" -> when {
                    // optSanitizedString only tests for presence; getString then reads the value.
                    // When both keys are present, "cydadorCategory" wins. When neither is present,
                    // error() throws and the whole list is lost.
                    menuAction.optSanitizedString("cydadorCategory") != null -> Value.Collection2.Single(menuAction.getString("cydadorCategory"))
                    menuAction.optSanitizedString("padoqs") != null -> Value.Collection2.Multiple(menuAction.getJSONArray("padoqs").toStringList())
                    else -> error("Unsure how to convert JSON to EXPLORE: $menuAction")
                }
                "CYDADOR_FEED" -> when {
                    // The checks run in order: tag, then tagCategory, then postType, then postId.
                    // The first key present decides the subtype, and Plain keeps only cydadorName.
                    menuAction.optSanitizedString("tag") != null -> Value.Text.Styled(menuAction.getString("tag"), menuAction.optSanitizedString("cydadorName"))
                    menuAction.optSanitizedString("tagCategory") != null -> Value.Text.Bold(menuAction.getString("tagCategory"), menuAction.optSanitizedString("cydadorName"))
                    menuAction.optSanitizedString("postType") != null -> Value.Text.Italic(menuAction.getString("postType"), menuAction.optSanitizedString("cydadorName"))
                    menuAction.optSanitizedString("postId") != null -> Value.Text.Link(menuAction.getString("postId"), menuAction.optSanitizedString("cydadorName"))
                    else -> Value.Text.Plain(menuAction.optSanitizedString("cydadorName"))
                }
                "CYDADOR_WALLET" -> Value.Cancelled
                "CYDADOR_UTILITIES" -> Value.Ready
                "CYDADOR_CALENDAR" -> Value.Pending
                "CYDADOR_MEMBERS" -> Value.Hidden
                "CYDADOR_RICHTAG" -> Value.Stopped
                "CYDADOR_SCANQR" -> Value.Failed
                "CYDADOR_BOOKINGS" -> Value.Missing
                "CYDADOR_DOCUMENTS" -> Value.Empty
                "CYDADOR_ISSUES" -> Value.Named(menuAction.optSanitizedString("referenceUri"))
                "REPORT_ISSUE" -> Value.Message2(if (menuAction.optSanitizedString("inventoryCategory") != null) menuAction.getString("inventoryCategory") else null)
                "INVITE" -> Value.Loading
                "REQUIRED_INFO" -> Value.Closed
                "CATEGORY_FILTER" -> Value.Idle
                "LEAVE_CYDADOR" -> Value.Open
                else -> Value.Details(
                    kind = menuAction.getString("type"),
                    cydadorName = menuAction.optSanitizedString("cydadorName"),
                    uri = menuAction.optSanitizedString("uri"),
                    alias = menuAction.optSanitizedString("alias"),
                    tag = menuAction.optSanitizedString("tag"),
                    tagCategory = menuAction.optSanitizedString("tagCategory"),
                    postType = menuAction.optSanitizedString("postType"),
                    postId = menuAction.optSanitizedString("postId"),
                    pathParam = menuAction.optSanitizedString("pathParam"),
                    referenceUri = menuAction.optSanitizedString("referenceUri")
                )
            }
            // A missing roles array leaves tags null. Keys for which Role.fromKey returns null are
            // dropped, and toSet merges duplicates, so ["x","x"] with a known key x gives a
            // one-element set.
            val roles = item.optJSONArray("roles")
                    ?.toStringList()
                    ?.mapNotNull { key -> Role.fromKey(key) }
                    ?.toSet()
            // width goes to priority, height to rank, imageUri to iconName, iconUri to colorName
            // and position to level. optInt gives 0 for a missing width or height, optBoolean
            // makes showTitle default to true, and getInt makes position required.
            itemList += Item(
                kind = action,
                label = item.getString("title"),
                hint = item.optSanitizedString("subtitle").nullIfBlank(),
                detail = item.optSanitizedString("backgroundColour"),
                summary = item.optSanitizedString("foregroundColour"),
                priority = item.optInt("width"),
                rank = item.optInt("height"),
                iconName = item.optSanitizedString("imageUri"),
                colorName = item.optSanitizedString("iconUri"),
                level = item.getInt("position"),
                enabled = item.optBoolean("showTitle", true),
                tags = roles
            )
        }
        return itemList
    }

    fun toJson(itemList: List<Item>?): String? {
        // Only null input gives null. An empty list still produces "[]".
        if (itemList == null) {
            return null
        }
        val array = JSONArray()
        itemList.forEach {
            val item = JSONObject()
            // Each branch builds a fresh action object whose "type" is the string that parseTiles
            // maps back to the same subtype, so the two methods must be changed together.
            val menuAction = when (it.kind) {
                is Value.Caption -> JSONObject().let { json ->
                    json.put("type", "PERSONA")
                    // it.kind is a val on Item, which lets the branch's smart cast reach the
                    // subtype's fields.
                    json.put("alias", (it.kind).text)
                    json
                }
                is Value.Unknown -> JSONObject().let { json ->
                    json.put("type", "PERSONA_PROFILE")
                    json
                }
                is Value.Done -> JSONObject().let { json ->
                    json.put("type", "CREATE_POST")
                    json
                }
                is Value.Pair2 -> JSONObject().let { json ->
                    json.put("type", "URI")
                    json.put("uri", it.kind.left)
                    // org.json's put removes the key when the value is null, so a null pathParam
                    // is left out, and parseTiles reads it back as null.
                    json.put("pathParam", it.kind.right)
                    json
                }
                is Value.Collection2 -> JSONObject().let { json ->
                    json.put("type", "EXPLORE")
                    when (it.kind) {
                        is Value.Collection2.Single -> json.put("cydadorCategory", it.kind.value)
                        is Value.Collection2.Multiple -> json.put("padoqs", JSONArray(it.kind.values))
                    }
                    json
                }
                is Value.Text -> JSONObject().let { json ->
                    json.put("type", "CYDADOR_FEED")
                    // putOpt skips null, so a Plain tile with no cydadorName writes only its type.
                    json.putOpt("cydadorName", it.kind.text)
                    // Plain falls into the else branch and writes none of the four keys, so
                    // parseTiles reaches its Plain branch when reading it back.
                    when (it.kind) {
                        is Value.Text.Styled -> json.put("tag", it.kind.style)
                        is Value.Text.Bold -> json.put("tagCategory", it.kind.style)
                        is Value.Text.Italic -> json.put("postType", it.kind.style)
                        is Value.Text.Link -> json.put("postId", it.kind.target)
                        else -> Unit
                    }
                    json
                }
                is Value.Cancelled -> JSONObject().let { json ->
                    json.put("type", "CYDADOR_WALLET")
                    json
                }
                is Value.Ready -> JSONObject().let { json ->
                    json.put("type", "CYDADOR_UTILITIES")
                    json
                }
                is Value.Pending -> JSONObject().let { json ->
                    json.put("type", "CYDADOR_CALENDAR")
                    json
                }
                is Value.Hidden -> JSONObject().let { json ->
                    json.put("type", "CYDADOR_MEMBERS")
                    json
                }
                is Value.Stopped -> JSONObject().let { json ->
                    json.put("type", "CYDADOR_RICHTAG")
                    json
                }
                is Value.Failed -> JSONObject().let { json ->
                    json.put("type", "CYDADOR_SCANQR")
                    json
                }
                is Value.Missing -> JSONObject().let { json ->
                    json.put("type", "CYDADOR_BOOKINGS")
                    json
                }
                is Value.Empty -> JSONObject().let { json ->
                    json.put("type", "CYDADOR_DOCUMENTS")
                    json
                }
                is Value.Named -> JSONObject().let { json ->
                    json.put("type", "CYDADOR_ISSUES")
                    // A null name is removed by put, and optSanitizedString then gives null when
                    // the tile is read back.
                    json.put("referenceUri", it.kind.name)
                    json
                }
                is Value.Message2 -> JSONObject().let { json ->
                    json.put("type", "REPORT_ISSUE")
                    // A null text leaves "inventoryCategory" out, and the REPORT_ISSUE branch of
                    // parseTiles then builds Message2 with null.
                    json.put("inventoryCategory", it.kind.text)
                    json
                }
                is Value.Loading -> JSONObject().let { json ->
                    json.put("type", "INVITE")
                    json
                }
                is Value.Closed -> JSONObject().let { json ->
                    json.put("type", "REQUIRED_INFO")
                    json
                }
                is Value.Idle -> JSONObject().let { json ->
                    json.put("type", "CATEGORY_FILTER")
                    json
                }
                is Value.Open -> JSONObject().let { json ->
                    json.put("type", "LEAVE_CYDADOR")
                    json
                }
                is Value.Details -> JSONObject().let { json ->
                    json.put("type", it.kind.kind)
                    // Null fields are removed by put, so only the fields that are present reach
                    // the JSON.
                    json.put("cydadorName", it.kind.cydadorName)
                    json.put("uri", it.kind.uri)
                    json.put("alias", it.kind.alias)
                    json.put("tag", it.kind.tag)
                    json.put("tagCategory", it.kind.tagCategory)
                    json.put("postType", it.kind.postType)
                    json.put("postId", it.kind.postId)
                    json.put("pathParam", it.kind.pathParam)
                    json.put("referenceUri", it.kind.referenceUri)
                    json
                }
            }
            // The action object sits nested under "action", where parseTiles reads it with
            // getJSONObject.
            item.put("action", menuAction)
            item.put("title", it.label)
            // A null display value leaves its key out. parseTiles then gives null for the strings,
            // 0 for width and height, and true for showTitle.
            item.put("subtitle", it.hint)
            item.put("backgroundColour", it.detail)
            item.put("foregroundColour", it.summary)
            // rank goes back to height and priority to width, mirroring how parseTiles assigns
            // them.
            item.put("height", it.rank)
            item.put("width", it.priority)
            item.put("imageUri", it.iconName)
            item.put("iconUri", it.colorName)
            item.put("position", it.level)
            item.put("showTitle", it.enabled)
            // Null tags write no roles key and parse back as null. An empty set writes [] and
            // parses back as an empty set.
            it.tags?.let { roles ->
                val jsonRoles = roles.map { role -> role.key }
                item.put("roles", JSONArray(jsonRoles))
            }
            array.put(item)
        }
        return array.toString()
    }
}
