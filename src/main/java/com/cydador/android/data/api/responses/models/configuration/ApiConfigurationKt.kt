@file:JvmName("ApiConfigurationKt")

package com.cydador.android.data.api.responses.models.configuration

import app.settings.AppSettings

fun AppSettings.toApiConfiguration(): ApiConfiguration {
    return ApiConfiguration(
        useCydadorCategories = useCydadorCategories,
        notificationTopicsEnabled = notificationTopicsEnabled,
        noContentAnimationsEnabled = noContentAnimationsEnabled,
        tileMenuPullToRefreshEnabled = tileMenuPullToRefreshEnabled,
        reportIssueUrl = reportIssueUrl,
        verifiedPadoqsEnabled = verifiedPadoqsEnabled,
        showCreatePostsOnRootTileMenu = showCreatePostsOnRootTileMenu,
        pinboardCreateNoteButtonEnabled = pinboardCreateNoteButtonEnabled,
        allowContinuousWifiCheck = allowContinuousWifiCheck,
        formsConfiguration = formsConfiguration.toApiFormsConfiguration(),
        postsConfiguration = postsConfiguration.toApiPostsConfiguration(),
        accountConfiguration = accountConfiguration.toApiAccountConfiguration(),
        avatarsConfiguration = avatarsConfiguration.toApiAvatarsConfiguration(),
        exploreConfiguration = exploreConfiguration.toApiExploreConfiguration(),
        homefeedConfiguration = homefeedConfiguration.toApiHomefeedConfiguration(),
        myPadoqsConfiguration = myPadoqsConfiguration.toApiMyPadoqsConfiguration(),
        paymentsConfiguration = paymentsConfiguration.toApiPaymentsConfiguration(),
        joinPadoqsConfiguration = joinPadoqsConfiguration.toApiJoinPadoqsConfiguration(),
        myProfileConfiguration = myProfileConfiguration.toApiMyProfileConfiguration(),
        onboardingConfiguration = onboardingConfiguration.toApiOnboardingConfiguration(),
        createCydadorConfiguration = createCydadorConfiguration.toApiCreateCydadorConfiguration()
    )
}
