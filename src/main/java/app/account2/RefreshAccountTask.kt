/*
 * Like RefreshAccountForceTask, but passes false as onToggle's second argument.
 */
package app.account2

import java.util.concurrent.Callable

class RefreshAccountTask<V>(val viewModel: AccountViewModel2) : Callable<Unit> {
    override fun call() {
        viewModel.syncManager.onToggle(true, false)
    }
}
