/*
 * Maps the account settings payload, which Gson reads from JSON by the serialized key names, into
 * a domain FeatureFlags and a stored LocalAccountConfiguration, passing all eleven values in
 * declaration order. A top-level extension rebuilds the payload from FeatureFlags, and toString
 * hides the field values.
 */
package com.cydador.android.data.api.responses.models.configuration

import app.settings.FeatureFlags
import com.cydador.android.data.local.data.model.configuration.LocalAccountConfiguration
import com.google.gson.annotations.SerializedName

/**
 * Ten fields are non-null Booleans; deletionRequestEmail is the only nullable one, and a null is
 * carried unchanged into both conversions.
 */
data class ApiAccountConfiguration(
    @SerializedName("showDOB") val showDob: Boolean,
    @SerializedName("showGender") val showGender: Boolean,
    @SerializedName("locationEnabled") val locationEnabled: Boolean,
    @SerializedName("postcodeEnabled") val postcodeEnabled: Boolean,
    @SerializedName("emailAllowChange") val emailAllowChange: Boolean,
    @SerializedName("membershipEnabled") val membershipEnabled: Boolean,
    @SerializedName("passwordAllowChange") val passwordAllowChange: Boolean,
    @SerializedName("usernameAllowChange") val usernameAllowChange: Boolean,
    @SerializedName("deletionRequestEmail") val deletionRequestEmail: String?,
    @SerializedName("countryOfResidenceEnabled") val countryOfResidenceEnabled: Boolean,
    @SerializedName("apiAccountDeletionEnabled") val apiAccountDeletionEnabled: Boolean,
) {
    /**
     * Converts current type into a [FeatureFlags]
     *
     * @return [FeatureFlags]
     */
    internal fun toDomainAccountConfiguration(): FeatureFlags {
        // Arguments are matched by position, so the FeatureFlags parameter order must follow this
        // list; swapping two Boolean parameters would still compile.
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
        // Uses the same order as the domain conversion, so a new payload field has to be added to
        // both.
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
     * Replaces the data class's generated text, which would list every property, with a fixed
     * string, so printing an instance shows no flags or email.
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
    // Values are matched by position, not by name: pushEnabled fills showDob, emailEnabled fills
    // showGender, and so on down the list.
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
