/*
 * Callable that only checks that handler.accountService is non-null, throwing NullPointerException
 * otherwise and returning Unit.
 */
package signup

import com.cydador.android.features.onboarding.signup.CreateUserHandler
import java.util.Objects
import java.util.concurrent.Callable

class CreateUserCallable(val handler: CreateUserHandler) : Callable<Unit> {
    override fun call() {
        Objects.requireNonNull(handler.accountService)
    }
}
