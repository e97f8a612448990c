package scheduling

import app.persona.PersonaRepository
import cx.v_2

/** Runs the single's work on the holder's background scheduler. */
fun <T> PersonaRepository.applyScheduler(single: v_2<T>): v_2<T> = v_2.of(single.subscribeOn(io))
