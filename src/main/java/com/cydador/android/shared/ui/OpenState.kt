/*
 * Two-value flag that records whether something is open or closed.
 */
package com.cydador.android.shared.ui

enum class OpenState {
    OPEN,
    CLOSED
}
