package app.rx

import app.persona.PersonaRepository
import cx.v_2
import scheduling.applyScheduler as onBackground

/** scheduling.applyScheduler, under the package the interstitial post screen imports it from. */
fun <T> PersonaRepository.applyScheduler(single: v_2<T>): v_2<T> = onBackground(single)
