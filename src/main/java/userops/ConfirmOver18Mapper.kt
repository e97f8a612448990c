package userops

import org.json.JSONException
import org.json.JSONObject
import user.UserProfile

class ConfirmOver18Mapper(
    val deps: ConfirmOver18Deps,
    val userId: String
) : ix.h_2<Any, Any> {
    override fun apply(user: Any): Any {
        // Throws ClassCastException for anything that is not a UserProfile.
        val u = user as UserProfile
        // If the flag was stored as false, record that before setting it to true.
        val existing = u.extraData
        if (existing != null) {
            try {
                // Missing key throws here, so previousConfirmedOver18 is written only for an
                // explicit false.
                if (!JSONObject(existing).getBoolean("confirmedOver18")) {
                    u.putExtra("previousConfirmedOver18", false)
                }
            } catch (_: JSONException) { /* missing key or malformed JSON — ignore */ }
        }
        // Must follow the check above, otherwise the old false is overwritten first.
        u.putExtra("confirmedOver18", true)
        // Sends extraData after both putExtra calls; u is changed in place.
        return deps.store.updateEntry(userId, u.extraData)
    }
}
