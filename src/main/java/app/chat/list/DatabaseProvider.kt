package app.chat.list

import app.component.AppComponent

/** Provides the persona repository from the component on every get, failing when the component gives null. */
class DatabaseProvider(private val component: AppComponent) : ly.a_2<api.ContentApi> {
    override fun get(): api.ContentApi =
        requireNotNull(component.connectivityMonitor) { "Cannot return null from a non-@Nullable component method" }
}
