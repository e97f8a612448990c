package com.cydador.android.data.api.responses.models.configuration

import app.settings.DisplayOptions

internal fun DisplayOptions.toApiCreateCydadorConfiguration() = ApiCreateCydadorConfiguration(
    privacyTypeEnabled = editable,
    ageSelectionEnabled = showExpanded,
    requiredInfoEnabled = resizable,
    palettePickerEnabled = wrapping,
    overrideStereotype = placeholder,
    termsUri = hint,
    initialPostCreationForced = maxHeight,
    initialPostCreationRole = unit,
    synoDexCreationEnabled = readOnly,
    synoDexCreationSubType = collapsed,
    synoDexCreationShowInFeed = expanded,
    synoDexCreationRequiresTag = tooltip,
    synoDexCreationImageLimit = minWidth,
    synoDexCreationUserAlertImageUri = autoCorrect,
    cydadorSubcategoryLimit = required
)
