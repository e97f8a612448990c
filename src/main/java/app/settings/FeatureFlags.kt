/*
 * Holds ten feature switches and an optional locale as one value compared field by field, and
 * toString prints a fixed string instead.
 */
package app.settings

data class FeatureFlags(
    val pushEnabled: Boolean,
    val emailEnabled: Boolean,
    val chatEnabled: Boolean,
    val locationEnabled: Boolean,
    val photosEnabled: Boolean,
    val videoEnabled: Boolean,
    val autoPlay: Boolean,
    val darkMode: Boolean,
    val locale: String?,
    val analytics: Boolean,
    val verified: Boolean
) {
    override fun toString(): String = "\u2588\u2588"

}
