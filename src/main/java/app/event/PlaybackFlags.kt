/*
 * Carries nineteen playback switches for an item: eight required Booleans and eleven nullable
 * ones, so readers of the nullable ones must handle null.
 */
package app.event

data class PlaybackFlags(
    val autoplay: Boolean,
    val muted: Boolean,
    val looping: Boolean,
    val captionsOn: Boolean,
    val hdEnabled: Boolean,
    val live: Boolean,
    val premium: Boolean?,
    val adsEnabled: Boolean,
    val skipIntro: Boolean,
    val resumable: Boolean?,
    val trackable: Boolean?,
    val shareable: Boolean?,
    val downloadAllowed: Boolean?,
    val ratable: Boolean?,
    val commentable: Boolean?,
    val pipAllowed: Boolean?,
    val castAllowed: Boolean?,
    val fullscreenAllowed: Boolean?,
    val seekAllowed: Boolean?
) {
    /**
     * Constant output keeps flag values out of logs.
     */
    override fun toString(): String = "\u2588\u2588"
}
