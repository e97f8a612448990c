package app.deeplinks

import io.reactivex.functions.Action

/**
 * Logs the member out through the view model's refresh controller and listener, as the account screen's logout does.
 */
class LogoutAction(val viewModel: MenuViewModel) : Action {
    override fun run() {
        viewModel.refreshController.onToggle(true, true)
        viewModel.listener.onStart()
    }
}
