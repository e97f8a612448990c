package app.billing

import api.CatalogApi
import api.ConfigApi
import app.status2.PaymentCard
import app.status2.Quadruple
import java.util.concurrent.Callable
import jumps.ContinueSignal
import jumps.InvalidSignal
import operators.CallableSingle
import reactive.Single2

/**
 * A class for loading objects related to user profiles.
 */
class ProfileLoader(val userRepository: ConfigApi, val settingsRepository: CatalogApi) {
    /**
     * Load the account, and optionally the settings, into a profile state.
     *
     * @param loadAccount
     * Whether to refresh the loaded values from the remote source.
     * @param loadSettings
     * Whether to load the settings.
     * @return
     * A single emitting the resulting profile state.
     */
    fun loadProfileState(loadAccount: Boolean, loadSettings: Boolean): Single2<ProfileState> {
        // Nothing runs until subscription. The blocking cache reads then run on the subscribing
        // thread.
        return CallableSingle(Callable {
            var profileState = ProfileState(
                account = this.userRepository.watchConfig().blockingGet()
            )

            if (loadAccount) {
                try {
                    profileState = profileState.copy(account = this.userRepository.getConfig().blockingGet())
                } catch (t: Throwable) {
                    // InvalidSignal ends loading at once with loaded set to true and no settings.
                    // Other failures are returned as error only when no cached account exists;
                    // otherwise the cached account is kept.
                    when (t) {
                        is InvalidSignal ->
                            return@Callable profileState.copy(loaded = true)

                        else -> {
                            if (profileState.account == null) {
                                return@Callable profileState.copy(error = t)
                            }
                        }
                    }
                }
            }

            // Settings are read from the cache whenever requested, but refreshed remotely only
            // when loadAccount is also true.
            if (loadSettings) {
                // Try to load value from the cache.
                profileState = profileState.copy(settings = this.settingsRepository.watchProducts().blockingGet())

                // Update settings from the remote source.
                if (loadAccount) {
                    try {
                        profileState = profileState.copy(settings = this.settingsRepository.getSelectedProduct().blockingGet())
                    } catch (t: Throwable) {
                        // ContinueSignal returns with settingsLoaded set to true and loaded still
                        // null.
                        when (t) {
                            is ContinueSignal ->
                                return@Callable profileState.copy(settingsLoaded = true)

                            else -> {
                                if (profileState.settings == null) {
                                    return@Callable profileState.copy(error = t)
                                }
                            }
                        }
                    }
                }
            }

            // loaded and settingsLoaded are true when nothing is available. settingsLoaded stays
            // null when settings were not requested.
            profileState.copy(
                loaded = profileState.account == null,
                settingsLoaded = if (loadSettings) profileState.settings == null else null
            )
        })
    }

    /**
     * A data class for a state of a user profile.
     *
     *
     * @property account
     * The loaded account.
     * @property loaded
     * Whether no account is available.
     * @property settings
     * The loaded settings.
     * @property settingsLoaded
     * Whether no settings are available.
     * @property error
     * A possible error returned by the loader.
     */
    data class ProfileState(
        val account: Quadruple? = null,
        val loaded: Boolean? = null,
        val settings: PaymentCard? = null,
        val settingsLoaded: Boolean? = null,
        val error: Throwable? = null
    ) {
        /** The error, as the post details' payment state sync reads it. */
        val hasError: Throwable? get() = error

        /**
         * Returns a constant, so account, settings and error never appear in logs or string
         * templates.
         */
        override fun toString(): String = "\u2588\u2588"
    }
}
