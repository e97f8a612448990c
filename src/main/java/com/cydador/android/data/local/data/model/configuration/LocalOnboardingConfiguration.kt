/*
 * Holds stored onboarding and sign-up settings and maps them to TextOptions by position, passing
 * the nullable URLs and limits through as they are.
 */
package com.cydador.android.data.local.data.model.configuration

import app.settings.TextOptions

data class LocalOnboardingConfiguration(
    val allowSms: Boolean,
    val allowEmail: Boolean,
    val allowSignUp: Boolean,
    val userAppMenuPersonalisationEditable: Boolean,
    val signUpUrl: String?,
    val maxJoinPadoqsLimit: Int?,
    val forgottenPasswordUrl: String?,
    val userAppMenuPersonalisationCategory: String?,
    val passwordMinLength: Int,
    val showCreateGroupAfterAccountCreation: Boolean,
    val createGroupImageUri: String?,
) {
    override fun toString(): String =
        "\u2588\u2588"

    /**
     * The arguments are positional, so this order, not the declaration order, decides which
     * TextOptions parameter gets each value; the editable flag goes eighth, after the category.
     */
    internal fun toDomainOnboardingConfiguration(): TextOptions =
        TextOptions(
            allowSms,
            allowEmail,
            allowSignUp,
            signUpUrl,
            maxJoinPadoqsLimit,
            forgottenPasswordUrl,
            userAppMenuPersonalisationCategory,
            userAppMenuPersonalisationEditable,
            passwordMinLength,
            showCreateGroupAfterAccountCreation,
            createGroupImageUri,
        )
}
