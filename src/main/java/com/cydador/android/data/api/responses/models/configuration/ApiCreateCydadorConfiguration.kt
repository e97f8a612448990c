package com.cydador.android.data.api.responses.models.configuration

import app.settings.DisplayOptions
import com.cydador.android.data.local.data.model.configuration.LocalCreateCydadorConfiguration
import wb.b_2

/**
 * The domain mapping pairs fields by meaning, not by name. For example, ageSelectionEnabled
 * becomes animated, and termsUri becomes hint. toApiCreateCydadorConfiguration must reverse
 * every pair exactly, or settings swap silently. The interstitial properties carry annotation
 * strings beginning initialAdvertPostCreation, so renaming a property does not change its
 * annotation.
 */
data class ApiCreateCydadorConfiguration(
    @b_2("privacyTypeEnabled") val privacyTypeEnabled: Boolean,
    @b_2("requiredInfoEnabled") val requiredInfoEnabled: Boolean,
    @b_2("palettePickerEnabled") val palettePickerEnabled: Boolean,
    @b_2("overrideStereotype") val overrideStereotype: String?,
    @b_2("termsUri") val termsUri: String?,

    @b_2("initialPostCreationForced") val initialPostCreationForced: Boolean,
    @b_2("initialPostCreationRole") val initialPostCreationRole: String?,
    @b_2("initialAdvertPostCreationUserAlert") val synoDexCreationEnabled: Boolean,
    @b_2("initialAdvertPostCreationSubType") val synoDexCreationSubType: String?,
    @b_2("initialAdvertPostCreationShowInFeed") val synoDexCreationShowInFeed: Boolean,
    @b_2("initialAdvertPostCreationRequiresTag") val synoDexCreationRequiresTag: Boolean,
    @b_2("initialAdvertPostCreationImageLimit") val synoDexCreationImageLimit: Int?,
    @b_2("initialAdvertPostCreationUserAlertImageUri") val synoDexCreationUserAlertImageUri: String?,

    @b_2("cydadorSubcategoryLimit") val cydadorSubcategoryLimit: Int?,
    @b_2("ageSelectionEnabled") val ageSelectionEnabled: Boolean,
) {

    /**
     * Returns a fixed string whatever the contents, so no field value ever appears in logs or
     * string templates.
     */
    override fun toString() = "\u2588\u2588"

    // Values not passed here keep the domain defaults
    internal fun toDomainCreateCydadorConfiguration() = DisplayOptions.create(
        editable = privacyTypeEnabled,
        animated = ageSelectionEnabled,
        resizable = requiredInfoEnabled,
        wrapping = palettePickerEnabled,
        required = initialPostCreationForced,
        placeholder = overrideStereotype,
        hint = termsUri,
        unit = initialPostCreationRole,
        readOnly = synoDexCreationEnabled,
        tooltip = synoDexCreationSubType,
        expanded = synoDexCreationShowInFeed,
        collapsed = synoDexCreationRequiresTag,
        minWidth = synoDexCreationImageLimit,
        label = synoDexCreationUserAlertImageUri,
        maxHeight = cydadorSubcategoryLimit,
    )

    /**
     * Copies each field by name with nulls passed through unchanged. A new field must be added
     * here, in the constructor and in LocalCreateCydadorConfiguration.
     */
    internal fun toLocalCreateCydadorConfiguration(): LocalCreateCydadorConfiguration {
        return LocalCreateCydadorConfiguration(
            privacyTypeEnabled = privacyTypeEnabled,
            requiredInfoEnabled = requiredInfoEnabled,
            palettePickerEnabled = palettePickerEnabled,
            overrideStereotype = overrideStereotype,
            termsUri = termsUri,
            initialPostCreationForced = initialPostCreationForced,
            initialPostCreationRole = initialPostCreationRole,
            synoDexCreationEnabled = synoDexCreationEnabled,
            synoDexCreationSubType = synoDexCreationSubType,
            synoDexCreationShowInFeed = synoDexCreationShowInFeed,
            synoDexCreationRequiresTag = synoDexCreationRequiresTag,
            synoDexCreationImageLimit = synoDexCreationImageLimit,
            synoDexCreationUserAlertImageUri = synoDexCreationUserAlertImageUri,
            cydadorSubcategoryLimit = cydadorSubcategoryLimit,
            ageSelectionEnabled = ageSelectionEnabled
        )
    }
}
