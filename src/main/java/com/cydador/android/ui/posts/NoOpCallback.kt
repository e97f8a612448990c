package com.cydador.android.ui.posts

/**
 * Callback that does nothing.
 */
object NoOpCallback : () -> Unit {
    /**
     * Has no state or effect, so it may be invoked any number of times.
     */
    override fun invoke() {
    }
}
