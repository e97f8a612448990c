package app.chat.list

import app.component.AppComponent

/** Provides the draft store from the component on every get, failing when the component gives null. */
class ResourcesProvider(private val component: AppComponent) : ly.a_2<app.ui3.DraftScreen> {
    override fun get(): app.ui3.DraftScreen =
        requireNotNull(component.fileStore) { "Cannot return null from a non-@Nullable component method" }
}
