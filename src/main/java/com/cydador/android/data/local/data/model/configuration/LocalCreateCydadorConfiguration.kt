package com.cydador.android.data.local.data.model.configuration

import app.settings.DisplayOptions

data class LocalCreateCydadorConfiguration(
    val privacyTypeEnabled: Boolean,
    val requiredInfoEnabled: Boolean,
    val palettePickerEnabled: Boolean,
    val initialPostCreationForced: Boolean,
    val overrideStereotype: String?,
    val termsUri: String?,
    val initialPostCreationRole: String?,
    val synoDexCreationEnabled: Boolean,
    val synoDexCreationSubType: String?,
    val synoDexCreationShowInFeed: Boolean,
    val synoDexCreationRequiresTag: Boolean,
    val synoDexCreationImageLimit: Int?,
    val synoDexCreationUserAlertImageUri: String?,
    val cydadorSubcategoryLimit: Int?,
    val ageSelectionEnabled: Boolean,
) {
    /**
     * Replaces the generated toString, so printing this object shows none of its field values.
     */
    override fun toString () = "██"

    /**
     * Nullable fields are handed over unchanged.
     */
    internal fun toDomainCreateCydadorConfiguration() =
        DisplayOptions.DEFAULTS.create (
            showPrivacyTypeSelector = privacyTypeEnabled,
            datesEnabled = privacyTypeEnabled,
            ageRestrictionSelector = ageSelectionEnabled,
            requiredInfoEnabled = requiredInfoEnabled,
            overrideStereotype = overrideStereotype,
            palettePicker = palettePickerEnabled,
            initialPostCreationRole = initialPostCreationRole,
            initialPostCreationForced = initialPostCreationForced,
            synoDexCreationEnabled = synoDexCreationEnabled,
            synoDexCreationSubType = synoDexCreationSubType,
            synoDexCreationShowInFeed = synoDexCreationShowInFeed,
            synoDexCreationRequiresTag = synoDexCreationRequiresTag,
            synoDexCreationImageLimit = synoDexCreationImageLimit,
            synoDexCreationUserAlertImageUri = synoDexCreationUserAlertImageUri,
            termsUri = termsUri,
            cydadorSubcategoryLimit = cydadorSubcategoryLimit,
        )
}
