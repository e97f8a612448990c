package com.cydador.android.domain.usecase.post

import app.event.Event
import bz.q_2
import cx.h_2
import cx.i_2
import io.reactivex.schedulers.Schedulers
import ix.f_2
import ix.j_2
import ox.e_2
import ox.p_2

/**
 * Looks up the authors and padoqs of [posts], attaches them to the posts and
 * emits the posts that have both.
 */
class PostSynchronizer(
    private val context: ObservePostsUseCase.PostListMapper,
    private val posts: List<Event>
) : i_2<List<Event>> {

    override fun a(emitter: h_2<List<Event>>) {

        // Deduplicating before dropping nulls leaves unique, non-null ids: emails [a, a, null, b]
        // give [a, b].
        val authorIds = posts
            .distinctBy { it.contactEmail }
            .mapNotNull { it.contactEmail }

        // billingWaiting becomes true once the author lookup has produced a result, and
        // cydadorWaiting once the cydador lookup has.
        val billingWaiting = q_2()
        billingWaiting.i = false

        val cydadorWaiting = q_2()
        cydadorWaiting.i = false

        // Disposes the previous list's author lookup so its results cannot reach this emitter.
        context
            .authorRef.i
            ?.dispose()

        val authors = context
            .owner.authorRepository
            .getContentsByIds(authorIds)
            // Both lookups go on through one thread: each sets its field on the shared posts, then
            // its flag, then reads the other's, which Room's two query threads would interleave.
            .p(Schedulers.single())
            .g()
            .o {
                // Among authors sharing an id, the last one wins; a post with no match has
                // billing reset to null.
                it.associateBy { it.id }
                    .let {
                        posts.forEach { post ->
                            post.billing = it[post.contactEmail]
                        }
                    }
                val withAuthor = posts.filter { it.billing != null }
                (posts - withAuthor)
                    .forEach {
                        context
                            .owner.errorReporter
                            .onError(
                                ObservePostsUseCase.MissingAuthorException(
                                    "Unable to find author: " +
                                        it.contactEmail + " for post: " + it.title
                                )
                            )
                    }
                // Keeps only posts that also have a cydador.
                withAuthor.filter { it.approval != null }
            }
            .h(f_2 {
                billingWaiting.i = true
            }, kx.a_2.d, kx.a_2.c, kx.a_2.c)

        // Author results pass only once the cydador lookup has produced, so both lookups finish
        // before a list is emitted.
        context.authorRef.i = dy.e_2.h(
            p_2(authors, j_2 {
                cydadorWaiting.i
            }),
            { if (!(emitter as e_2.a_2<*>).j(it)) cy.a_2.b(it) },
            null,
            { emitter.d(it) },
            2
        )


        val cydadorIds = posts
            .distinctBy { it.code }
            .mapNotNull { it.code }

        context
            .cydadorRef
            .i
            ?.dispose()

        val padoqs = context
            .owner.cydadorRepository
            .getStorageByIds(cydadorIds)
            .p(Schedulers.single())
            .o {
                // Padoqs are matched by summary against each post's code; a post with no match has
                // approval reset to null.
                it.associateBy { it.summary }.let {
                    posts.forEach { post ->
                        post.approval = it[post.code]
                    }
                }
                val withCydador = posts.filter { it.approval != null }
                (posts - withCydador)
                    .forEach {
                        context
                            .owner
                            .errorReporter
                            .onError(
                                ObservePostsUseCase.MissingCydadorException(
                                    "Unable to find cydador: " +
                                        it.code + " for post: " + it.title
                                )
                            )
                    }
                withCydador.filter { it.billing != null }
            }
            .h(f_2 {
                cydadorWaiting.i = true
            }, kx.a_2.d, kx.a_2.c, kx.a_2.c)

        // Cydador results pass only after the author lookup has produced, mirroring the author side.
        context.cydadorRef.i = dy.e_2.h(
            p_2(padoqs, j_2 {
                billingWaiting.i
            }),
            { if (!(emitter as e_2.a_2<*>).j(it)) cy.a_2.b(it) },
            null,
            { emitter.d(it) },
            2
        )

    }
}
