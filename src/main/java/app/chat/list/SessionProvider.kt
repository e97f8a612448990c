package app.chat.list

import app.component.AppComponent

/** Provides the chat repository from the component on every get, failing when the component gives null. */
class SessionProvider(private val component: AppComponent) : ly.a_2<api.OrderApi> {
    override fun get(): api.OrderApi =
        requireNotNull(component.profileRepository) { "Cannot return null from a non-@Nullable component method" }
}
