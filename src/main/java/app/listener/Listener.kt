package app.listener

import user.UserProfile

/**
 * Lifecycle callbacks; onAdd and onRemove always receive a non-null profile.
 */
abstract class Listener {
    abstract fun onStart()

    abstract fun onStop()

    abstract fun onAdd(profile: UserProfile)

    abstract fun onRemove(profile: UserProfile)

    /** Reports a handled error; the crash reporter's stand-in records nothing. */
    open fun recordError(error: Throwable) {}
}
