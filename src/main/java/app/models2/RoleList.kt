/*
 * Gson model wrapping a nullable list of role names under the key roles.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class RoleList(
        @SerializedName("roles")
        val roles: List<String>?
) {
    override fun toString(): String {
        return "██"
    }
}
