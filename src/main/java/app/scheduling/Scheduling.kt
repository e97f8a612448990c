package app.scheduling

import app.persona.PersonaRepository

/**
 * The source with its results delivered on the main thread of the given schedulers.
 */
fun <T> observeOnMain(schedulers: PersonaRepository, source: cx.v_2<T>): cx.v_2<T> = source.o(schedulers.main)

/** The same for a plain Single (the post details' partner purchase). */
fun <T> observeOnMain(schedulers: PersonaRepository, source: io.reactivex.Single<T>): io.reactivex.Single<T> = source.observeOn(schedulers.main)

/** The same for an Observable (the post details screen's post stream). */
fun <T> observeOnMain(schedulers: PersonaRepository, source: io.reactivex.Observable<T>): io.reactivex.Observable<T> = source.observeOn(schedulers.main)

/** The same for a Flowable (the post details screen's post, watched with its payment). */
fun <T> observeOnMain(schedulers: PersonaRepository, source: io.reactivex.Flowable<T>): io.reactivex.Flowable<T> = source.observeOn(schedulers.main)
