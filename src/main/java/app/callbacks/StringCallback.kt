package app.callbacks

/**
 * Receives a string from a screen that asks its host to navigate: the home feed's empty-state
 * button delivers one to the tab home.
 */
interface StringCallback {
    fun deliver(value: String)
}
