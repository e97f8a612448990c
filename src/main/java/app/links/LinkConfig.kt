/*
 * Holds fixed link settings: a production flag, in-app and instant opening, private visibility,
 * and an optional URL pattern, template and comma-split host list.
 */
package app.links

import app.mapper.Mappers
import app.model14.Visibility
import java.util.regex.Pattern

class LinkConfig {
    val isProduction = "production" == "production"
    val urlPattern: Pattern? = Mappers.nullIfBlank("")?.let { Pattern.compile(it) }
    val urlTemplate: String? = Mappers.nullIfBlank("")
    val openInApp = true
    val allowInstant = true
    val visibility = Visibility.PRIVATE
    val allowedHosts: List<String>? = Mappers.nullIfBlank("")?.let { it.split(",") }
}
