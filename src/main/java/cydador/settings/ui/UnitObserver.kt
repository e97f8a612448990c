/*
 * Observer of Unit values that does nothing with any emission.
 */
package cydador.settings.ui

import androidx.lifecycle.Observer

internal object UnitObserver : Observer<Unit> {
    override fun onChanged(t: Unit?) {
        // NO-OP
    }
}
