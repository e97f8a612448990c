package chats.creategroup

import app.component.AppComponent

/** Provides the chat (order) repository from the component on every get, failing when the component gives null. */
class OrderApiProvider(private val component: AppComponent) : ly.a_2<api.OrderApi> {
    override fun get(): api.OrderApi =
        requireNotNull(component.profileRepository) { "Cannot return null from a non-@Nullable component method" }
}
