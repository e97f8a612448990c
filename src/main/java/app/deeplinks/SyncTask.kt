/*
 * Callable that asks the view model's refresh controller to turn on with recreation.
 */
package app.deeplinks

import java.util.concurrent.Callable

class SyncTask(val viewModel: MenuViewModel) : Callable<Unit> {
    override fun call() {
        viewModel.refreshController.onToggle(active = true, recreate = true)
    }
}
