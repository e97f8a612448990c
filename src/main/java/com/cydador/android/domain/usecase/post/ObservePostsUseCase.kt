package com.cydador.android.domain.usecase.post

import api.ContentApi
import api.StorageApi
import app.event.Event
import app.network.ErrorHandler
import bz.t_2
import cx.g_2
import io.reactivex.disposables.Disposable
import ix.h_2
import ox.e_2

abstract class ObservePostsUseCase(
        val errorReporter: ErrorHandler,
        val authorRepository: ContentApi,
        val cydadorRepository: StorageApi
) {

    /** The given posts with their authors and padoqs attached, as the filtered post list names it. */
    fun observe(posts: io.reactivex.Flowable<List<Event>>): g_2<List<Event>> = enrichPosts(g_2.of(posts))

    /**
     * Attaches to every emitted list of posts the authors and padoqs of those posts.
     * Posts whose author or cydador cannot be found are reported to the [ErrorHandler]
     * and left out of the result; a list is only emitted once both lookups have
     * produced a result.
     *
     * Each new list of posts disposes the lookups of the previous one, and both
     * lookups are disposed when the stream terminates.
     */
    open fun enrichPosts(
            posts: g_2<List<Event>>
    ): g_2<List<Event>> {


        // These hold the current author and cydador lookups so the next list of posts can dispose
        // them.
        val cydadorRef: t_2<Disposable?> = t_2()
        val authorRef: t_2<Disposable?> = t_2()

        // They start empty, so the first list has nothing to dispose.
        cydadorRef.i = null
        authorRef.i = null

        val enriched = posts
                .g()
                .l(PostListMapper(this, authorRef, cydadorRef))

        // Disposes whichever lookups are still running; null entries are skipped.
        val dispose = io.reactivex.functions.Action {
            cydadorRef.i?.dispose()
            authorRef.i?.dispose()
        }

        return enriched.h(kx.a_2.d, kx.a_2.a_3(dispose), dispose, kx.a_2.c)
    }

    class PostListMapper(
            val owner: ObservePostsUseCase,
            val authorRef: t_2<Disposable?>,
            val cydadorRef: t_2<Disposable?>
    ) : h_2<List<Event>, g_2<List<Event>>> {

        override fun apply(posts: List<Event>): g_2<List<Event>> {
            return e_2(PostSynchronizer(this, posts), 5)
        }
    }

    /**
     * These two are reported to the ErrorHandler with the missing id and post title, not thrown
     * into the stream.
     */
    class MissingCydadorException(s: String) : Exception(s)
    class MissingAuthorException(s: String) : Exception(s)
}
