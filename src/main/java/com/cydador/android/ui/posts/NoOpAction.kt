package com.cydador.android.ui.posts

/**
 * Action that does nothing.
 */
object NoOpAction : () -> Unit {
    /**
     * Being an object, every caller shares this one instance.
     */
    override fun invoke() = Unit
}
