/*
 * Forwards ON_CREATE and ON_DESTROY to the weakly held pendingListener. As a singleton it shares
 * one listener across all registrations, and an unset or collected listener turns both events into
 * no-ops.
 */
package com.cydador.android.ui.posts.details.comments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import logging.Logger
import java.lang.ref.WeakReference

object PostCommentListViewLifecycleObserver : LifecycleObserver {
    interface Listener {
        fun onCreated()
        fun onDestroy()
    }

    var pendingListener: WeakReference<Listener>? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        pendingListener?.get()?.onCreated()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.debug("onDestoyo called")
        pendingListener?.get()?.onDestroy()
    }
}
