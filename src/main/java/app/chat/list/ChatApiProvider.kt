package app.chat.list

import app.component.AppComponent

/** Provides the padoq store from the component on every get, failing when the component gives null. */
class ChatApiProvider(private val component: AppComponent) : ly.a_2<api.StorageApi> {
    override fun get(): api.StorageApi =
        requireNotNull(component.database) { "Cannot return null from a non-@Nullable component method" }
}
