package chats.creategroup

import app.component.AppComponent

/** Provides the chat message service from the component on every get, failing when the component gives null. */
class GroupDataProvider(private val component: AppComponent) : ly.a_2<api.PaymentApi> {
    override fun get(): api.PaymentApi =
        requireNotNull(component.tokenStore) { "Cannot return null from a non-@Nullable component method" }
}
