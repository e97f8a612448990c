package com.cydador.android.data.api.responses.models.configuration

import app.settings.DisplayOptions
import com.cydador.android.data.local.data.model.configuration.LocalCreateCydadorConfiguration
import com.google.gson.annotations.SerializedName

/**
 * The domain mapping pairs fields by meaning, not by name. For example, ageSelectionEnabled
 * becomes animated, and termsUri becomes hint. toApiCreateCydadorConfiguration must reverse
 * every pair exactly, or settings swap silently. The interstitial properties carry annotation
 * strings beginning initialAdvertPostCreation, so renaming a property does not change its
 * annotation.
 */
data class ApiCreateCydadorConfiguration(
    @SerializedName("privacyTypeEnabled") val privacyTypeEnabled: Boolean,
    @SerializedName("requiredInfoEnabled") val requiredInfoEnabled: Boolean,
    @SerializedName("palettePickerEnabled") val palettePickerEnabled: Boolean,
    @SerializedName("overrideStereotype") val overrideStereotype: String?,
    @SerializedName("termsUri") val termsUri: String?,

    @SerializedName("initialPostCreationForced") val initialPostCreationForced: Boolean,
    @SerializedName("initialPostCreationRole") val initialPostCreationRole: String?,
    @SerializedName("initialAdvertPostCreationUserAlert") val synoDexCreationEnabled: Boolean,
    @SerializedName("initialAdvertPostCreationSubType") val synoDexCreationSubType: String?,
    @SerializedName("initialAdvertPostCreationShowInFeed") val synoDexCreationShowInFeed: Boolean,
    @SerializedName("initialAdvertPostCreationRequiresTag") val synoDexCreationRequiresTag: Boolean,
    @SerializedName("initialAdvertPostCreationImageLimit") val synoDexCreationImageLimit: Int?,
    @SerializedName("initialAdvertPostCreationUserAlertImageUri") val synoDexCreationUserAlertImageUri: String?,

    @SerializedName("cydadorSubcategoryLimit") val cydadorSubcategoryLimit: Int?,
    @SerializedName("ageSelectionEnabled") val ageSelectionEnabled: Boolean,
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
