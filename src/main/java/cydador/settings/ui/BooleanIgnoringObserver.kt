/*
 * Observer that discards every Boolean emission, null included, without reacting.
 */
package cydador.settings.ui

import androidx.lifecycle.Observer

object BooleanIgnoringObserver : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // Intentionally ignored.
    }
}
