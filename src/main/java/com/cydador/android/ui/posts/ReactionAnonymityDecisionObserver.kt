package com.cydador.android.ui.posts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.tortaza.ReactionPopup

/**
 * Dismisses the reaction anonymity dialog once the observed lifecycle stops.
 */
class ReactionAnonymityDecisionObserver(
    private val dialog: ReactionPopup
) : LifecycleObserver {
    /**
     * Called reflectively through the lifecycle annotation, never directly, so the unused warning
     * is suppressed.
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        dialog.dismiss()
    }
}
