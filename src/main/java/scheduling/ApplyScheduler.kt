package scheduling

import app.persona.PersonaRepository
import cx.v_2

/** Runs the single's work on the holder's background scheduler. */
fun <T> PersonaRepository.applyScheduler(single: v_2<T>): v_2<T> = v_2.of(single.subscribeOn(io))

/** Runs the stream's work on the background scheduler and hands its items to the main thread. */
fun <T> PersonaRepository.applyScheduler(flowable: io.reactivex.Flowable<T>): io.reactivex.Flowable<T> =
    flowable.subscribeOn(io).observeOn(main)
