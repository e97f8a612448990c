package app.ui3

interface ToggleListener {
    /**
     * Receives the new active state and whether a recreate is also requested.
     */
    fun onToggle(active: Boolean, recreate: Boolean)
}
