/*
 * Writes the negation of each received flag into ConnectivityMonitor.connected; it is the target
 * of the foreground network check.
 */
package com.cydador.android

import app.picker.ConnectivityMonitor

object ConnectivityFlagUpdater : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        ConnectivityMonitor.connected = value.not() // Inversing the value
    }
}
