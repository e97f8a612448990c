@file:JvmName("ApiConfigurationKt")

package com.cydador.android.data.api.responses.models.configuration

import app.settings.AppSettings

fun AppSettings.toApiConfiguration(): ApiConfiguration {
    // ApiConfiguration declares no defaults, so every argument is required, and a property added
    // there needs a matching argument here.
    return ApiConfiguration(
        useCydadorCategories = notificationsEnabled,
        notificationTopicsEnabled = soundEnabled,
        noContentAnimationsEnabled = vibrationEnabled,
        tileMenuPullToRefreshEnabled = badgeEnabled,
        reportIssueUrl = darkMode,
        verifiedPadoqsEnabled = showOnline,
        showCreatePostsOnRootTileMenu = readReceipts,
        pinboardCreateNoteButtonEnabled = typingIndicator,
        allowContinuousWifiCheck = autoDownload,
        formsConfiguration = privacySettings.toApiFormsConfiguration(),
        postsConfiguration = searchSettings.toApiPostsConfiguration(),
        accountConfiguration = featureFlags.toApiAccountConfiguration(),
        avatarsConfiguration = toggles.toApiAvatarsConfiguration(),
        exploreConfiguration = adSettings.toApiExploreConfiguration(),
        homefeedConfiguration = mediaSettings.toApiHomefeedConfiguration(),
        myPadoqsConfiguration = chatSettings.toApiMyPadoqsConfiguration(),
        paymentsConfiguration = accountSettings.toApiPaymentsConfiguration(),
        joinPadoqsConfiguration = sessionSettings.toApiJoinPadoqsConfiguration(),
        myProfileConfiguration = locationSettings.toApiMyProfileConfiguration(),
        onboardingConfiguration = storageSettings.toApiOnboardingConfiguration(),
        createCydadorConfiguration = debugSettings.toApiCreateCydadorConfiguration()
    )
}
