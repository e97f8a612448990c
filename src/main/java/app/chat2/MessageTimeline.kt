/*
 * Loads pages of results from the repository and keeps one live message stream per timeline.
 * loadInitialPage and loadPreviousPage each request a page with the owner id and notes from
 * settings. When a page is not empty, they dispose the current stream and restart it from the
 * earliest birth date in that page. The companion builds that stream from getPaymentStatus and
 * attaches MessagesErrorHandler and MessageBatchHandler to it. Both page loaders pass failures to
 * errorHandler.
 */
package app.chat2

import api.PaymentApi
import app.model6.Identity
import app.network.ErrorHandler
import attachment.Task2
import persona.PersonaRepository
import post.Post
import java.util.concurrent.TimeUnit

class MessageTimeline(
    val repository: PaymentApi,
    val statusNotifier: PersonaRepository,
    val errorHandler: ErrorHandler,
    val settings: Task2
) {

    /**
     * Set by loadPreviousPage and cleared when a page comes back empty.
     */
    var previousCallback: g1.g_2.a_2<Long, Post>? = null
    /**
     * Set by loadInitialPage and cleared when the initial page is empty.
     */
    var initialCallback: g1.g_2.c_2<Long, Post>? = null
    var invalidateCallback: Function0<Unit>? = null

    var users: List<Identity>? = null

    /**
     * The single live stream. It is disposed before being replaced after each non-empty page.
     */
    var messageSubscription: io.reactivex.disposables.Disposable? = null
    var disposables = fx.b_2(0)
    val messages = mutableListOf<Post>()
    var pendingMessages: MutableList<Post> = mutableListOf()


    fun loadInitialPage(callback: g1.g_2.c_2<Long, Post>, invalidate: () -> Unit, pageSize: Int) {

        initialCallback = callback
        invalidateCallback = invalidate

        // The !! operators throw if settings.owner or settings.notes is null; no key is passed for
        // the first page.
        val observable = repository.listPayments(settings.owner!!.id, settings.notes!!, pageSize, null)

        val disposable: io.reactivex.disposables.Disposable = dy.e_2.f(
            observable.w(ey.a_2.c),
            {
                x00.a_2.a.c("Failed to get previous 30 in range")
                errorHandler.handle(it)
            },
            {
                // On an empty page the callback still gets an empty list, so the caller is not
                // left waiting.
                if (it.isEmpty()) {
                    x00.a_2.a.a("No initial results. Do nothing and return nothing")
                    callback.a(emptyList(), null, null)
                    initialCallback = null
                    if (messageSubscription == null) {
                        // A stream is started only if none exists yet, beginning 10,000 ms before
                        // now.
                        messageSubscription = buildMessageStream(this, System.currentTimeMillis() - 10000).observeMessageStream(this, pageSize)
                    }
                } else {
                    // Ascending order puts a null birth date first, so any null date makes the
                    // start fall back to 10 s before now.
                    val theDateOfFirstItemToKnow = it.sortedWith(MessageDateComparator()).first().birthDate?.time ?: (System.currentTimeMillis() - 10000)

                    messageSubscription?.dispose()
                    messageSubscription = buildMessageStream(this, theDateOfFirstItemToKnow).observeMessageStream(this, pageSize)
                }
            }
        )

        disposables.b(disposable)
    }

    /**
     * Same flow as loadInitialPage, except an empty page never starts a stream.
     */
    fun loadPreviousPage(callback: g1.g_2.a_2<Long, Post>, key: Long, pageSize: Int) {
        previousCallback = callback

        // Requests from just below the key, for example key 500 is sent as 499.
        val observable = repository.listPayments(
            settings.owner!!.id, settings.notes!!,
            pageSize, key - 1
        )

        val disposable: io.reactivex.disposables.Disposable = dy.e_2.f(
            observable.w(ey.a_2.c),
            {
                x00.a_2.a.c("Failed to get previous 30 in range")
                errorHandler.handle(it)
            },
            {
                if (it.isEmpty()) {
                    x00.a_2.a.a("No more results. Do nothing and return nothing")
                    callback.a(emptyList(), null)
                    previousCallback = null
                } else {
                    // Same earliest-date rule as the initial page: a null date falls back to now
                    // minus 10 s.
                    val theDateOfFirstItemToKnow = it.sortedWith(MessageDateOrderComparator()).first().birthDate?.time ?: (System.currentTimeMillis() - 10000)

                    messageSubscription?.dispose()
                    messageSubscription = buildMessageStream(this, theDateOfFirstItemToKnow).observeMessageStream(this, pageSize)
                }
            }
        )

        disposables.b(disposable)
    }

    companion object {

        /**
         * Streams status events for the owner and notes from the given millisecond time onward.
         */
        fun buildMessageStream(timeline: MessageTimeline, since: Long): cx.g_2<*> {
            val messages = timeline.repository.getPaymentStatus(timeline.settings.owner!!.id, timeline.settings.notes!!, since)
            // Messages are collected into batches, bounded by a 100 ms timed copy of the same stream
            val timed = messages.f(100L, TimeUnit.MILLISECONDS, ey.a_2.c)
            return ox.b_2(messages, timed, yx.b_2.INSTANCE)
        }

        fun cx.g_2<*>.observeMessageStream(timeline: MessageTimeline, pageSize: Int): io.reactivex.disposables.Disposable {

            // The unchecked cast to a stream of GroupEvent lists cannot fail here; a mismatch
            // would only surface when items are read.
            val disposable: io.reactivex.disposables.Disposable = dy.e_2.h(this as cx.g_2<List<app.chat.model.GroupEvent>>, MessagesErrorHandler(timeline), null, MessageBatchHandler(timeline, pageSize), 2)

            // Registered in the timeline's disposables and also returned, so the caller can store
            // it in messageSubscription.
            timeline.disposables.b(disposable)
            return disposable
        }

        // Updates the stored message with the same id; returns whether the list changed
        fun replaceMessage(message: Post, list: MutableList<Post>): Boolean {
            // Matches on id alone, so the first entry with that id is affected.
            val index = list.indexOfFirst { message.id == it.id }
            if (index < 0) {
                return false
            }
            // A visible message removes the stored entry instead of replacing it.
            if (message.visible) {
                list.removeAt(index)
            } else {
                // An equal message leaves the list untouched and reports no change.
                if (message == list[index]) {
                    return false
                }
                list[index] = message
            }
            return true
        }
    }

}
