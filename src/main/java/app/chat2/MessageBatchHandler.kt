/*
 * Turns a batch of chat events into Post objects and merges them into the shared MessageTimeline.
 * It then answers a waiting page request, asks for more, or invalidates the source. ADD events
 * collect in a batch-local list, CHANGE events replace matching entries, and REMOVE events are
 * only logged. After merging and sorting, a pending initial or previous-page callback is answered
 * once and cleared; otherwise a real change fires the invalidate callback. The pending list and
 * callbacks live on the timeline and carry over between batches.
 */
package app.chat2

import app.calendar.ModelConverters
import app.chat.model.GroupEvent as ChatMessageEvent
import app.chat.model.GroupEventType
import attachment.Attachment as ChatUser
import logging.Logger
import post.Post
import java.util.Date

/**
 * Listener for any message updates to batched data.
 */
internal class MessageBatchHandler(state: MessageTimeline, requestId: Int) : (List<ChatMessageEvent>) -> Unit {
    /**
     * Timeline whose messages, pending list and callbacks this handler reads and mutates.
     */
    val state = state
    /**
     * Passed back unchanged as the last argument when another page load is requested below.
     */
    val requestId = requestId

    override fun invoke(value: List<ChatMessageEvent>) {
        Logger.i("Received a batch of ${value.size} ChatMessageEvents")
        // Posts from ADD events in this batch; CHANGE events also search it, so an item added
        // earlier in the same batch can still be updated.
        val newData = mutableListOf<Post>()
        // Set when an ADD or CHANGE actually altered data; it is only acted on when no page
        // callback is waiting.
        var modified = false
        value.forEach { chatMessageEvent ->
            val user = chatMessageEvent.user!!
            val owner = user.active
            val managersRole = state.settings.subtitle
            // Settings items come first, then every state user rebuilt as a ChatUser with only
            // name and email filled; a null users list adds nothing.
            val participants = state.settings.items.orEmpty() + (state.users?.map {
                ChatUser(it.name, it.email, null, "", "", false, false, false)
            } ?: emptyList())
            val roles = user.roles
            val post = Post(
                    user.id,
                    if (owner) Post.Ownership.MY else Post.Ownership.ENEMY,
                    user.membership?.userId,
                    user.lastName,
                    user.firstName,
                    user.membership,
                    user.verified != true,
                    user.birthDate ?: Date(),
                    roles.contains(managersRole),
                    user.status?.let { ModelConverters.toSortedCart(it, participants) }
            )

            when (chatMessageEvent.changeType) {
                GroupEventType.ADD -> {
                    // An ADD whose id is already in state.messages is dropped, so re-delivered
                    // events do not repeat rows.
                    if (state.messages.none { it.id == post.id }) {
                        newData.add(post)
                        modified = true
                    }
                }
                GroupEventType.CHANGE -> {
                    // The stored list is tried first, then this batch's additions; for example, an
                    // ADD then a CHANGE for the same id in one batch only hits newData.
                    var changed = MessageTimeline.replaceMessage(post, state.messages)
                    if (!changed) {
                        changed = MessageTimeline.replaceMessage(post, newData)
                    }
                    modified = modified || changed

                    Logger.i("Message item changed ($modified): $post [${post.id}] with text [${post.text}] at time [${post.createdAt} / ${post.createdAt?.time}]")
                }
                // The post stays in state.messages, and modified is left as it was.
                GroupEventType.REMOVE -> Logger.i("Message item removed from active list: [${post.id}] with text [${post.text}] at time [${post.createdAt} / ${post.createdAt?.time}]")
                else -> {}
            }
        }
        // New items go to the front before both lists are sorted.
        state.messages.addAll(0, newData)
        // Lists with zero or one element are already in order, so sorting is skipped; newData uses
        // the tie comparator, and that order decides newData.last() below.
        if (state.messages.size > 1) java.util.Collections.sort(state.messages, MessageSortKeyComparator())
        if (newData.size > 1) java.util.Collections.sort(newData, MessageSortKeyTieComparator())

        // If older items are being awaited and this batch has too few shown items, keep them and request more
        // before any output.
        if ((state.initialCallback != null || state.previousCallback != null) && newData.size > 15) {
            // Counts posts whose visible flag is false, the same filter used when results are
            // output.
            val visibleCount = newData.asSequence().count { post -> !post.visible }
            // Example: 20 new posts, 6 with visible false and 4 already pending gives 10, which is
            // below 15, so the 6 are held back.
            if (visibleCount + state.pendingMessages.size < 15) {
                state.pendingMessages.addAll(newData.filter { post -> !post.visible })
                Logger.i("Not enough items ${visibleCount} and expecting a result")

                val previousCallback = state.previousCallback
                val initialCallback = state.initialCallback
                // A waiting previous-page request takes precedence and restarts from the createdAt
                // time of the last sorted new post; that throws if the time is null.
                if (previousCallback != null) {
                    // Cycle through again to get more items, as the results are not sufficient for the call.
                    state.loadPreviousPage(previousCallback, newData.last().createdAt!!.time, requestId)
                } else if (initialCallback != null) {
                    // Cycle through again to get more items, as the results are not sufficient for the call.
                    state.loadInitialPage(initialCallback, state.invalidateCallback!!, requestId)
                } else {
                    Logger.e("Don't know what to do here")
                }
                // Returning skips output and invalidation, so the callbacks stay set for a later
                // batch to answer.
                return
            }
        }

        // Call initial callback with the items found in messages as there are the first pass-through.
        if (state.initialCallback != null) {
            Logger.i("Outputting initial ${state.messages.size} values")
            // Passes every stored post with visible false, null as the first key and the last
            // stored post's time as the next key; clearing the callback sends later batches down
            // the other branches.
            state.initialCallback?.onResult(state.messages.filter { post -> !post.visible }.toList(), null, state.messages.lastOrNull()?.createdAt?.time)
            state.initialCallback = null
        } else if (state.previousCallback != null) {
            Logger.i("Outputting ${newData.size} new values in range")
            // Merges this batch's non-visible posts with those held back earlier, sorted
            // descending; the key is the last new post's time, or null for an empty batch.
            state.previousCallback?.onResult((newData.filter { post -> !post.visible } + state.pendingMessages).sortedWith(MessageSortKeyDescComparator()), newData.lastOrNull()?.createdAt?.time)
            state.pendingMessages.clear()
            state.previousCallback = null
        } else if (modified) {
            Logger.i("Data has changed")
            // Invalidate what has been seen.
            state.invalidateCallback?.invoke()
        } else {
            // Reached when no page is waiting and nothing changed, for example a batch of only
            // REMOVE events.
            Logger.i("Nothing has changed, we have already output existing.")
        }
    }

}
