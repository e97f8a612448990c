package app.chat.list

import app.component.AppComponent

/** Provides the error handler from the component on every get, failing when the component gives null. */
class PreferencesProvider(private val component: AppComponent) : ly.a_2<app.network.ErrorHandler> {
    override fun get(): app.network.ErrorHandler =
        requireNotNull(component.downloader) { "Cannot return null from a non-@Nullable component method" }
}
