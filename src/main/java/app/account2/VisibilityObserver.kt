/*
 * Passes a ShowDialogEvent's user and visible flag to bindAccountState; a null or any other type
 * makes the cast throw.
 */
package app.account2

import androidx.lifecycle.Observer

class VisibilityObserver<T>(val fragment: AccountBaseActivity<*>) : Observer<T> {
    override fun onChanged(viewData: T) {
        val event = viewData as AccountViewModel2.ShowDialogEvent
        fragment.bindAccountState(event.user, event.visible)
    }
}
