/*
 * Holds the onboarding settings as Gson reads them from JSON, with each field bound by its
 * SerializedName key. It converts them into either the domain TextOptions or the stored
 * LocalOnboardingConfiguration. Both conversions pass all eleven values by position, so reordering
 * a constructor's same-typed parameters would shift values without a compile error.
 */
package com.cydador.android.data.api.responses.models.configuration

import com.google.gson.annotations.SerializedName
import com.cydador.android.data.local.data.model.configuration.LocalOnboardingConfiguration
import app.settings.TextOptions

data class ApiOnboardingConfiguration(@SerializedName("allowSms") val allowSms: Boolean,
                                      @SerializedName("allowEmail") val allowEmail: Boolean,
                                      @SerializedName("allowSignUp") val allowSignUp: Boolean,
                                      @SerializedName("signUpUrl") val signUpUrl: String?,
                                      @SerializedName("maxJoinPadoqsLimit") val maxJoinPadoqsLimit: Int?,
                                      @SerializedName("forgottenPasswordUrl") val forgottenPasswordUrl: String?,
                                      @SerializedName("userAppMenuPersonalisationCategory") val userAppMenuPersonalisationCategory: String?,
                                      @SerializedName("userAppMenuPersonalisationEditable") val userAppMenuPersonalisationEditable: Boolean,
                                      @SerializedName("passwordMinLength") val passwordMinLength: Int,
                                      @SerializedName("showCreateGroupAfterAccountCreation") val showCreateGroupAfterAccountCreation: Boolean,
                                      @SerializedName("createGroupImageUri") val createGroupImageUri: String?) {
    internal fun toDomainOnboardingConfiguration(): TextOptions =
        TextOptions(allowSms, allowEmail, allowSignUp, signUpUrl, maxJoinPadoqsLimit, forgottenPasswordUrl, userAppMenuPersonalisationCategory, userAppMenuPersonalisationEditable, passwordMinLength, showCreateGroupAfterAccountCreation, createGroupImageUri)

    /**
     * The argument order differs from the domain mapping: userAppMenuPersonalisationEditable comes
     * fourth here, before signUpUrl, to match the LocalOnboardingConfiguration constructor rather
     * than this class's field order.
     */
    internal fun toLocalOnboardingConfiguration(): LocalOnboardingConfiguration =
        LocalOnboardingConfiguration(allowSms, allowEmail, allowSignUp, userAppMenuPersonalisationEditable, signUpUrl, maxJoinPadoqsLimit, forgottenPasswordUrl, userAppMenuPersonalisationCategory, passwordMinLength, showCreateGroupAfterAccountCreation, createGroupImageUri)

    /**
     * Returns a fixed string instead of the generated data-class text, so printing an instance
     * shows none of its values.
     */
    override fun toString(): String = "\u2588\u2588"
}
