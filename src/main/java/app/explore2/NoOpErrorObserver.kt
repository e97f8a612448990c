/*
 * Observer for nullable errors that ignores every value it receives.
 */
package app.explore2

import androidx.lifecycle.Observer

internal object NoOpErrorObserver : Observer<Throwable?> {
    public override fun onChanged(it: Throwable?) {
    }
}
