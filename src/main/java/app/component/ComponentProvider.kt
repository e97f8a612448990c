package app.component

/**
 * Implemented by the Application. Activities, fragments, receivers and workers reach the app-wide
 * component through it.
 */
interface ComponentProvider {
    fun provideComponent(): AppComponent
}
