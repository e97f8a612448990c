/*
 * Observer that drops every Throwable emission, null included, without logging or reacting.
 */
package cydador.settings.ui

import androidx.lifecycle.Observer

object ErrorIgnoringObserver : Observer<Throwable?> {
    override fun onChanged(value: Throwable?) {
        // Intentionally ignored.
    }
}
