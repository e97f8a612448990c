package com.cydador.android.data.api.responses.models.configuration

import app.settings.FeatureFlags
import com.cydador.android.data.local.data.model.configuration.LocalAccountConfiguration
import wb.b_2

data class ApiAccountConfiguration(
    @b_2("showDOB") val showDob: Boolean,
    @b_2("showGender") val showGender: Boolean,
    @b_2("locationEnabled") val locationEnabled: Boolean,
    @b_2("postcodeEnabled") val postcodeEnabled: Boolean,
    @b_2("emailAllowChange") val emailAllowChange: Boolean,
    @b_2("membershipEnabled") val membershipEnabled: Boolean,
    @b_2("passwordAllowChange") val passwordAllowChange: Boolean,
    @b_2("usernameAllowChange") val usernameAllowChange: Boolean,
    @b_2("deletionRequestEmail") val deletionRequestEmail: String?,
    @b_2("countryOfResidenceEnabled") val countryOfResidenceEnabled: Boolean,
    @b_2("apiAccountDeletionEnabled") val apiAccountDeletionEnabled: Boolean,
) {
    /**
     * Converts current type into a [FeatureFlags]
     *
     * @return [FeatureFlags]
     */
    internal fun toDomainAccountConfiguration(): FeatureFlags {
        // Arguments are positional, so their order must follow the FeatureFlags constructor; ten
        // of the eleven are Boolean, so a swapped pair would still compile.
        return FeatureFlags(
            showDob,
            showGender,
            locationEnabled,
            postcodeEnabled,
            emailAllowChange,
            membershipEnabled,
            passwordAllowChange,
            usernameAllowChange,
            deletionRequestEmail,
            countryOfResidenceEnabled,
            apiAccountDeletionEnabled,
        )
    }

    /**
     * Converts current type into a [LocalAccountConfiguration]
     *
     * @return [LocalAccountConfiguration]
     */
    internal fun toLocalAccountConfiguration(): LocalAccountConfiguration {
        // Same positional order as the LocalAccountConfiguration constructor; deletionRequestEmail
        // is passed on as is, including null.
        return LocalAccountConfiguration(
            showDob,
            showGender,
            locationEnabled,
            postcodeEnabled,
            emailAllowChange,
            membershipEnabled,
            passwordAllowChange,
            usernameAllowChange,
            deletionRequestEmail,
            countryOfResidenceEnabled,
            apiAccountDeletionEnabled,
        )
    }

    /**
     * Returns a fixed two-character string instead of the generated data-class text, so printing
     * or logging this object never shows field values such as deletionRequestEmail.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}

/**
 * Converts [FeatureFlags] into a [ApiAccountConfiguration]
 *
 * @return [ApiAccountConfiguration]
 */
fun FeatureFlags.toApiAccountConfiguration(): ApiAccountConfiguration {
    return ApiAccountConfiguration(
        pushEnabled,
        emailEnabled,
        chatEnabled,
        locationEnabled,
        photosEnabled,
        videoEnabled,
        autoPlay,
        darkMode,
        locale,
        analytics,
        verified,
    )
}
