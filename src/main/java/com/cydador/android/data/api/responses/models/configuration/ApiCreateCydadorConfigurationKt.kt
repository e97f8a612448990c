package com.cydador.android.data.api.responses.models.configuration

import app.settings.DisplayOptions

/**
 * Arguments are named, so their order here need not follow the constructor's, but each must name
 * the matching field.
 */
internal fun DisplayOptions.toApiCreateCydadorConfiguration() = ApiCreateCydadorConfiguration(
    privacyTypeEnabled = editable,
    ageSelectionEnabled = animated,
    requiredInfoEnabled = resizable,
    palettePickerEnabled = wrapping,
    overrideStereotype = placeholder,
    termsUri = hint,
    initialPostCreationForced = required,
    initialPostCreationRole = unit,
    synoDexCreationEnabled = readOnly,
    synoDexCreationSubType = tooltip,
    synoDexCreationShowInFeed = expanded,
    synoDexCreationRequiresTag = collapsed,
    synoDexCreationImageLimit = minWidth,
    synoDexCreationUserAlertImageUri = label,
    cydadorSubcategoryLimit = maxHeight
)
