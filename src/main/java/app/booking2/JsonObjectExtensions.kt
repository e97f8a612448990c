package app.booking2

import app.mapper.nullIfBlank
import org.json.JSONObject

/**
 * The value under name as text, or null when the key is missing, holds JSON null or only blank
 * text.
 */
fun JSONObject.optSanitizedString(name: String): String? =
    if (isNull(name)) null else optString(name).nullIfBlank()
