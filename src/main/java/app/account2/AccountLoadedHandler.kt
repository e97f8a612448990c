/*
 * Maps loaded settings onto the host view model: the feature flags choose the email verification
 * state, and a dialog event is then posted with the settings and the session's offline status.
 */
package app.account2

import app.settings.AppSettings

class AccountLoadedHandler(
    private val host: AccountViewModel2
) : (AppSettings) -> Unit {
    override fun invoke(settings: AppSettings) {
        val flags = settings.featureFlags
        // A true verified flag gives Idle; otherwise a non-null locale gives Verified(locale) and
        // a null locale gives Pending.
        host.emailVerificationData.value = if (flags.verified) {
            AccountViewModel2.EmailVerificationState.Idle
        } else {
            flags.locale?.let {
                AccountViewModel2.EmailVerificationState.Verified(it)
            } ?: AccountViewModel2.EmailVerificationState.Pending
        }
        host.showDialogData.value =
            AccountViewModel2.ShowDialogEvent(
                settings,
                host.sessionManager.isOffline()
            )
    }
}
