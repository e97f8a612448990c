package app.booking2

import org.json.JSONObject

/** The value under name, or null when it is missing or blank. */
fun JSONObject.optSanitizedString(name: String?): String? = CommonUtils.optSanitizedString(this, name)
