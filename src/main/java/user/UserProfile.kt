/*
 * Mutable user record whose extraData is a JSON object string that putExtra edits one key at a
 * time; toString returns a fixed string.
 */
package user

import app.model14.GeoPoint
import java.util.Date
import org.json.JSONObject

data class UserProfile(
    var username: String?,
    var gender: Gender? = null,
    var email: String?,
    var firstName: String?,
    var birthDate: Date?,
    var locality: String? = null,
    var coordinates: GeoPoint? = null,
    var tags: List<String>? = null,
    var avatarUri: String? = null,
    var verified: Boolean = false,
    var interests: List<String>? = emptyList(),
    var complianceLevel: Int = 0,
    var givenName: String? = null,
    var familyName: String? = null,
    var attributesJson: String? = null,
    var extraData: String? = null,
    val blockedIds: Set<String>? = null,
    val createdAt: Date? = null,
    val referrer: String? = null,
    val source: String? = null,
    var active: Boolean = false,
) {

/**
 * Parses extraData, changes one key, and writes the serialized object back. A null value removes
 * the key, and extraData stays null if it was null. Any other value is put, starting from an empty
 * object when extraData is null. For example, {"a":1} with putExtra("b", true) becomes
 * {"a":1,"b":true}. Malformed extraData makes JSONObject throw JSONException.
 */
fun putExtra(key: String, value: Any?) {
    extraData = if (value == null) {
        extraData?.let { JSONObject(it) }?.run {
            remove(key)
            toString()
        }
    } else {
        (extraData?.let { JSONObject(it) } ?: JSONObject())
            .also { it.put(key, value) }
            .toString()
    }
}
  override fun toString(): String = "██"
}
