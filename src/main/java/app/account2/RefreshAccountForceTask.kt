/*
 * Callable that calls syncManager.onToggle with both arguments true.
 */
package app.account2

import java.util.concurrent.Callable

class RefreshAccountForceTask<V>(val viewModel: AccountViewModel2) : Callable<Unit> {
    override fun call() {
        viewModel.syncManager.onToggle(true, true)
    }
}
