/*
 * Error callback that drops the throwable and passes only a fixed message onward.
 */
package app.chat

import kotlin.jvm.internal.Lambda

internal object PersonaLoadErrorHandler : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        x00.a_2.a.c("Failed to get persona and hub")
    }
}
