/*
 * Holds the settings for creating a cydador and maps them onto a DisplayOptions value through its
 * create factory, one field to each named argument. Besides that conversion it only overrides
 * toString.
 */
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
     * Replaces the generated data-class toString, so printing or logging an instance shows only
     * this fixed text and none of the field values.
     */
    override fun toString () = "██"

    /**
     * Named arguments set each pairing, so their order does not matter. privacyTypeEnabled feeds
     * both editable and focusable, and nullable strings and limits pass through unchanged, so a
     * null stays null.
     */
    internal fun toDomainCreateCydadorConfiguration() =
        DisplayOptions.create (
            editable = privacyTypeEnabled,
            focusable = privacyTypeEnabled,
            animated = ageSelectionEnabled,
            resizable = requiredInfoEnabled,
            placeholder = overrideStereotype,
            wrapping = palettePickerEnabled,
            unit = initialPostCreationRole,
            required = initialPostCreationForced,
            readOnly = synoDexCreationEnabled,
            tooltip = synoDexCreationSubType,
            expanded = synoDexCreationShowInFeed,
            collapsed = synoDexCreationRequiresTag,
            minWidth = synoDexCreationImageLimit,
            label = synoDexCreationUserAlertImageUri,
            hint = termsUri,
            maxHeight = cydadorSubcategoryLimit,
        )
}
