package app.chat2

import app.paging.DisposableManager
import post.Post

/**
 * Message ranges keyed by time for the owning [MessageTimeline].
 */
internal class MessageRangeCache(val owner: MessageTimeline) : DisposableManager<Long, Post>()
