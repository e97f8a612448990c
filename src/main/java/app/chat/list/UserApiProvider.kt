package app.chat.list

import app.component.AppComponent

/** Provides the user profile store from the component on every get, failing when the component gives null. */
class UserApiProvider(private val component: AppComponent) : ly.a_2<api.CalendarRemoteSource> {
    override fun get(): api.CalendarRemoteSource =
        requireNotNull(component.questionRepository) { "Cannot return null from a non-@Nullable component method" }
}
