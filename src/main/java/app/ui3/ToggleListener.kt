package app.ui3

interface ToggleListener {
    /**
     * Receives the new active state and whether a recreate is also requested.
     */
    fun onToggle(active: Boolean, recreate: Boolean)

    /** onToggle under the name the migrated-user date-of-birth screen calls it by. */
    fun proceed(active: Boolean, recreate: Boolean) = onToggle(active, recreate)
}
