/*
 * Recovers from any avatar upload error by emitting an empty string, which AvatarUrlApplier then
 * turns into a null location.
 */
package app.cydador.upload

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleJust

object AvatarUploadErrorHandler : Function<Throwable, Single<String>>
{
    override fun apply(t: Throwable): Single<String> = x00.a_2.a.h(t, "Avatar upload error").run { SingleJust<String>("") }
}
