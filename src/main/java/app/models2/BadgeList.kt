/*
 * Gson model holding a nullable set of badge ids under the key badgeIds.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class BadgeList(
        @SerializedName("badgeIds")
        val badgeIds: Set<String>?
) {
    override fun toString(): String {
        return "██"
    }
}
