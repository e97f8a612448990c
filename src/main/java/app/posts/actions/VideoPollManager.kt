package app.posts.actions

import app.booking2.Booking
import app.persona.PersonaRepository
import app.post2.PayloadHolderA
import io.reactivex.disposables.CompositeDisposable

/**
 * Hears which posts a posts list shows (after each load and when scrolling stops) and tells the
 * back end that the user has seen them. cancelAll drops the requests still running, as the list's
 * view goes away.
 */
class VideoPollManager(
    val userRepository: PayloadHolderA,
    val personaRepository: PersonaRepository
) {
    private val requests = CompositeDisposable()

    /** The posts shown once a list has been (re)loaded. */
    fun syncPolls(posts: List<Booking>) = submitVisible(posts)

    /** The posts shown once scrolling has stopped; each is marked seen at its current version. */
    fun submitVisible(posts: List<Booking>) {
        for (post in posts) {
            requests.add(
                userRepository.payload.markPostAsSeen(post.group.id, post.id, post.version ?: 0)
                    .subscribeOn(personaRepository.io)
                    .subscribe({}, { error -> x00.a_2.a.e(error, "Failed to mark post ${post.id} as seen") })
            )
        }
    }

    /* The post details screen's tracker (PostViewTracker): the posts it shows are marked seen once tracked
       while it is in front, and again each time it comes back to the front; none while it is paused. */
    private var shown: List<Booking> = emptyList()
    private var paused = true

    fun track(posts: List<Booking>) {
        shown = posts
        if (!paused) submitVisible(posts)
    }

    fun resume() {
        if (paused) {
            paused = false
            submitVisible(shown)
        }
    }

    fun pause() {
        paused = true
    }

    fun cancelAll() {
        requests.clear()
    }
}
