/*
 * Holds a push setting's key, enabled flag and nullable override.
 */
package notification

data class PushSetting(
    val key: String?,
    val enabled: Boolean,
    val override: Boolean?
) {
    override fun toString() = "\u2588\u2588"
}
