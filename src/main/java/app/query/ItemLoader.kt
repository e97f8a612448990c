package app.query

import api.ContentApi
import api.RouteApi
import api.StorageApi
import app.event.Event
import app.network.ErrorHandler
import io.reactivex.Flowable
import forms.Record
import io.reactivex.functions.BiFunction

/**
 * Loads a feed's posts for display: each post emitted by the routes gets its padoq (the stored
 * padoq whose id is the post's code) as approval, the record the post model takes its origin from.
 * Posts of padoqs the user has not stored are left out, and so are the other padoqs' posts when a
 * cydadorId is given.
 */
class ItemLoader(
    val itemStore: ErrorHandler,
    val routes: RouteApi,
    val itemMapper: ContentApi,
    val userStore: StorageApi,
    val cydadorId: String?
) {

    /** What a screen hands over to build a loader from. */
    class Dependencies(
        val itemStore: ErrorHandler,
        val routes: RouteApi,
        val itemMapper: ContentApi,
        val userStore: StorageApi
    )

    fun load(posts: Flowable<List<Event>>): Flowable<List<Event>> =
        Flowable.combineLatest(posts, userStore.getAllStorage(), BiFunction { events: List<Event>, padoqs: List<Record> ->
            events.filter { cydadorId == null || it.code == cydadorId }.mapNotNull { event ->
                padoqs.firstOrNull { it.summary == event.code }?.let { padoq ->
                    event.approval = padoq
                    event
                }
            }
        })
}
