package permissions

/**
 * Asks for a runtime permission again, or gives up on it; the rationale dialog's buttons call
 * these.
 */
interface PermissionPresenter {
    fun requestPermission()
    fun cancel()
}
