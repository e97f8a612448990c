/*
 * Mapper that reads the string stored under key in a user profile's JSON attributes, and throws
 * IllegalArgumentException when no usable value is found.
 */
package app.deeplinks

import app.cards.draft.JsonStringExtractor
import org.json.JSONException
import org.json.JSONObject
import user.UserProfile

class MetadataExtractor<T, R>(val key: String) : ix.h_2<T, R> {
    override fun apply(it: T?): R {
        val pick = fun(profile: UserProfile): String? {
            // attributesJson is parsed as a JSON object. A null value or invalid JSON yields null.
            val metadata = profile.attributesJson
            val extractor = JsonStringExtractor(key)
            if (metadata == null) return null
            return try {
                extractor.invoke(JSONObject(metadata))
            } catch (e: JSONException) {
                // A parse failure passes the key and the raw metadata to x00.a_2.a.g, and returns
                // null instead of rethrowing.
                x00.a_2.a.g("Failed to get \"$key\" from metadata: $metadata\n\tCause: $e")
                null
            }
        }

        // Null and blank results both end in IllegalArgumentException; for example, a stored value
        // of "  " is rejected by takeUnless, so only text with at least one non-blank character
        // reaches R.
        return (pick(it as UserProfile)
                ?.takeUnless(String::isBlank)
                ?: throw IllegalArgumentException()) as R
    }
}
