package app.launch

/**
 * Keeps the destination asked for while signed out, so that sign-up can open it once the user is
 * in. One instance lives in the component.
 */
open class CacheManager {

    /** The stored destination, or null. */
    var launchTarget: Cursor2? = null

    /** The router's name for the stored destination. */
    var current: Cursor2?
        get() = launchTarget
        set(value) {
            launchTarget = value
        }

    /** The sign-up screens' names for the stored destination. */
    var pending: Cursor2?
        get() = launchTarget
        set(value) {
            launchTarget = value
        }

    /** The non-member padoq view's name for the stored destination. */
    var pendingAction: Cursor2?
        get() = launchTarget
        set(value) {
            launchTarget = value
        }

    var destination: Cursor2?
        get() = launchTarget
        set(value) {
            launchTarget = value
        }
}
