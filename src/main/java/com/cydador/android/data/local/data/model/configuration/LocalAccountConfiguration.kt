package com.cydador.android.data.local.data.model.configuration

import app.settings.FeatureFlags

data class LocalAccountConfiguration(
    val showDob: Boolean,
    val showGender: Boolean,
    val locationEnabled: Boolean,
    val postcodeEnabled: Boolean,
    val emailAllowChange: Boolean,
    val membershipEnabled: Boolean,
    val passwordAllowChange: Boolean,
    val usernameAllowChange: Boolean,
    val deletionRequestEmail: String?,
    val countryOfResidenceEnabled: Boolean,
    val apiAccountDeletionEnabled: Boolean
) {
    /**
     * Copies each flag one to one, in the constructor's order. Only deletionRequestEmail may be null, and
     * it is passed through unchanged.
     */
    internal fun toDomainAccountConfiguration() =
        FeatureFlags(
            pushEnabled = showDob,
            emailEnabled = showGender,
            chatEnabled = locationEnabled,
            locationEnabled = postcodeEnabled,
            photosEnabled = emailAllowChange,
            videoEnabled = membershipEnabled,
            autoPlay = passwordAllowChange,
            darkMode = usernameAllowChange,
            locale = deletionRequestEmail,
            analytics = countryOfResidenceEnabled,
            verified = apiAccountDeletionEnabled,
        )

    /**
     * A fixed string replaces the generated field listing, so logging an instance exposes none of
     * its values.
     */
    override fun toString(): String = "██"
}
