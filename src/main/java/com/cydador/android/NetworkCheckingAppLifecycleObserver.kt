/*
 * Each time the app comes to the foreground, re-fetches the configuration unless
 * networkStateRequest.granted is already true. The result goes to NetworkStateCallback together
 * with ConnectivityFlagUpdater. The subscription is kept in networkStateRequest.request so that
 * the next start can dispose it.
 */
package com.cydador.android

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.configuration.Configuration
import app.nonetwork.NetworkStateCallback
import app.nonetwork.NetworkStateRequest
import app.schedulers.Schedulers
import rxjava.ext.subscribeSingleBy

class NetworkCheckingAppLifecycleObserver(
        context: Context,
        networkStateRequest: NetworkStateRequest
) : LifecycleObserver {
    val networkStateRequest = networkStateRequest

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        if (networkStateRequest.granted.not()) {
            // Drops the previous request before starting a new one
            networkStateRequest.request?.dispose()
            // A failed fetch is replaced by a copy of Configuration.DEFAULT, so the callback also
            // runs on errors; the fetch itself runs on the io scheduler.
            networkStateRequest.request = networkStateRequest.repository
                    .getConfiguration().onErrorReturnItem(Configuration.DEFAULT.copy()).subscribeOn(Schedulers.io)
                    .subscribeSingleBy(onSuccess = NetworkStateCallback(ConnectivityFlagUpdater))
        }
    }
}
