/*
 * Callable that, when run, calls the service's onToggle with false and true.
 */
package userops

import java.util.concurrent.Callable

class DeferredSaveCallable(val deps: ProfileDependencies) : Callable<Unit> {
    override fun call() {
        deps.service.onToggle(false, true)
    }
}
