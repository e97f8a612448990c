/*
 * Groups connection settings, and toConfig turns them into a ProviderRecord. Every field passes
 * through unchanged except path, which loses every slash, so "/a/b" becomes "ab".
 */
package app.booking2

import app.status2.ProviderRecord
import app.status2.ValidationResult

data class Route(
    val host: String?,
    val username: String?,
    val password: String?,
    val realm: String?,
    val path: String,
    val fragment: String?,
    val proxy: ValidationResult?,
    var secure: Boolean
) {
    fun toConfig() = ProviderRecord(
        host,
        username,
        password,
        realm,
        path.replace("/",""),
        fragment,
        proxy,
        secure
    )
    override fun toString()="██"
}
