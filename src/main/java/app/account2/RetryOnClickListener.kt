package app.account2

import com.afollestad.materialdialogs.DialogAction
import d3.g_2

/**
 * Reload user data when the retry button is clicked
 */
internal class RetryOnClickListener internal constructor(private val owner: ErrorStateObserver) : g_2.f_2 {

    /**
     * The dialog and button arguments are ignored; any call reloads the user.
     */
    override fun a(dialog: g_2, which: DialogAction) {
        owner.fragment.viewModel.loadUser()
    }
}
