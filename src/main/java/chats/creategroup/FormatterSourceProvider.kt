package chats.creategroup

import app.component.AppComponent

/** Provides the context the formatters read strings from from the component on every get, failing when the component gives null. */
class FormatterSourceProvider(private val component: AppComponent) : ly.a_2<android.content.Context> {
    override fun get(): android.content.Context =
        requireNotNull(component.context) { "Cannot return null from a non-@Nullable component method" }
}
