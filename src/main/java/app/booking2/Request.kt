package app.booking2

import app.event.Upload

/**
 * A post as the interstitial post screen builds it (SynoDexViewModel.buildRequest); app.mapper.toPoll
 * turns it into the draft the post repository sends. hashtags are the rich tags.
 */
data class Request(
    val type: EventType,
    val text: String?,
    val link: String?,
    val poll: PollPost.Question?,
    val tags: List<String>?,
    val images: List<Upload>?,
    val richTags: Set<String>,
    val revision: Int,
    val sharing: app.event.FeatureFlags,
    val caption: String?,
    val pinned: Boolean,
) {
    val hashtags: List<String> get() = richTags.toList()

    enum class EventType { BASIC }
}
