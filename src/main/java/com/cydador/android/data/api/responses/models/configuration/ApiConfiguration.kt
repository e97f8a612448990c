package com.cydador.android.data.api.responses.models.configuration

import com.cydador.android.data.local.data.model.configuration.LocalConfiguration
import app.settings.AppSettings
import wb.b_2

/**
 * Server configuration with nine top-level values and twelve nested sections. It is mapped to
 * AppSettings and LocalConfiguration below, and built back from AppSettings in toApiConfiguration.
 * Every field is passed by name, so a new property needs the constructor call in
 * toApiConfiguration updated, and both methods below updated to carry it onward.
 */
data class ApiConfiguration(
    @b_2("useCydadorCategories")
    val useCydadorCategories: Boolean,
    @b_2("notificationTopicsEnabled")
    val notificationTopicsEnabled: Boolean,
    @b_2("noContentAnimationsEnabled")
    val noContentAnimationsEnabled: Boolean,
    @b_2("tileMenuPullToRefreshEnabled")
    val tileMenuPullToRefreshEnabled: Boolean,
    @b_2("reportIssueUrl")
    val reportIssueUrl: String?,
    @b_2("verifiedPadoqsEnabled")
    val verifiedPadoqsEnabled: Boolean,
    @b_2("showCreatePostsOnRootTileMenu")
    val showCreatePostsOnRootTileMenu: Boolean,
    @b_2("pinboardCreateNoteButtonEnabled")
    val pinboardCreateNoteButtonEnabled: Boolean,
    @b_2("allowContinuousWifiCheck")
    val allowContinuousWifiCheck: Boolean,
    @b_2("forms")
    val formsConfiguration: ApiFormsConfiguration,
    @b_2("posts")
    val postsConfiguration: ApiPostsConfiguration,
    @b_2("account")
    val accountConfiguration: ApiAccountConfiguration,
    @b_2("avatars")
    val avatarsConfiguration: ApiAvatarsConfiguration,
    @b_2("explore")
    val exploreConfiguration: ApiExploreConfiguration,
    @b_2("homefeed")
    val homefeedConfiguration: ApiHomefeedConfiguration,
    @b_2("myPadoqs")
    val myPadoqsConfiguration: ApiMyPadoqsConfiguration,
    @b_2("payments")
    val paymentsConfiguration: ApiPaymentsConfiguration,
    @b_2("joinCydador")
    val joinPadoqsConfiguration: ApiJoinPadoqsConfiguration,
    @b_2("myProfile")
    val myProfileConfiguration: ApiMyProfileConfiguration,
    @b_2("onboarding")
    val onboardingConfiguration: ApiOnboardingConfiguration,
    @b_2("createCydador")
    val createCydadorConfiguration: ApiCreateCydadorConfiguration
) {

    fun toDomainConfiguration(): AppSettings {
        return AppSettings(
            notificationsEnabled = useCydadorCategories,
            soundEnabled = notificationTopicsEnabled,
            vibrationEnabled = noContentAnimationsEnabled,
            badgeEnabled = tileMenuPullToRefreshEnabled,
            darkMode = reportIssueUrl,
            showOnline = verifiedPadoqsEnabled,
            readReceipts = showCreatePostsOnRootTileMenu,
            typingIndicator = pinboardCreateNoteButtonEnabled,
            autoDownload = allowContinuousWifiCheck,
            privacySettings = formsConfiguration.toDomainFormsConfiguration(),
            searchSettings = postsConfiguration.toDomainPostsConfiguration(),
            featureFlags = accountConfiguration.toDomainAccountConfiguration(),
            toggles = avatarsConfiguration.toDomainAvatarsConfiguration(),
            adSettings = exploreConfiguration.toDomainExploreConfiguration(),
            mediaSettings = homefeedConfiguration.toDomainHomefeedConfiguration(),
            chatSettings = myPadoqsConfiguration.toDomainMyPadoqsConfiguration(),
            accountSettings = paymentsConfiguration.toDomainPaymentsConfiguration(),
            sessionSettings = joinPadoqsConfiguration.toDomainJoinPadoqsConfiguration(),
            locationSettings = myProfileConfiguration.toDomainMyProfileConfiguration(),
            storageSettings = onboardingConfiguration.toDomainOnboardingConfiguration(),
            debugSettings = createCydadorConfiguration.toDomainCreateCydadorConfiguration()
        )
    }

    fun toLocalConfiguration(): LocalConfiguration {
        return LocalConfiguration(
            useCydadorCategories = useCydadorCategories,
            notificationTopicsEnabled = notificationTopicsEnabled,
            noContentAnimationsEnabled = noContentAnimationsEnabled,
            tileMenuPullToRefreshEnabled = tileMenuPullToRefreshEnabled,
            reportIssueUrl = reportIssueUrl,
            verifiedPadoqsEnabled = verifiedPadoqsEnabled,
            showCreatePostsOnRootTileMenu = showCreatePostsOnRootTileMenu,
            pinboardCreateNoteButtonEnabled = pinboardCreateNoteButtonEnabled,
            allowContinuousWifiCheck = allowContinuousWifiCheck,
            formsConfiguration = formsConfiguration.toLocalFormsConfiguration(),
            postsConfiguration = postsConfiguration.toLocalPostsConfiguration(),
            accountConfiguration = accountConfiguration.toLocalAccountConfiguration(),
            avatarsConfiguration = avatarsConfiguration.toLocalAvatarsConfiguration(),
            exploreConfiguration = exploreConfiguration.toLocalExploreConfiguration(),
            homefeedConfiguration = homefeedConfiguration.toLocalHomefeedConfiguration(),
            myPadoqsConfiguration = myPadoqsConfiguration.toLocalMyPadoqsConfiguration(),
            paymentsConfiguration = paymentsConfiguration.toLocalPaymentsConfiguration(),
            joinPadoqsConfiguration = joinPadoqsConfiguration.toLocalJoinPadoqsConfiguration(),
            myProfileConfiguration = myProfileConfiguration.toLocalMyProfileConfiguration(),
            onboardingConfiguration = onboardingConfiguration.toLocalOnboardingConfiguration(),
            createCydadorConfiguration = createCydadorConfiguration.toLocalCreateCydadorConfiguration()
        )
    }

    // Returns fixed text instead of the generated data-class form, so logging or
    // string-interpolating a configuration prints none of its 21 property values, reportIssueUrl
    // included. equals, hashCode and copy are still generated and still cover every property.
    override fun toString(): String {
        return "██"
    }
}
