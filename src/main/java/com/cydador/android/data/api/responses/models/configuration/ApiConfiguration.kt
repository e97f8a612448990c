package com.cydador.android.data.api.responses.models.configuration

import com.cydador.android.data.local.data.model.configuration.LocalConfiguration
import app.settings.AppSettings
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys match the property names for all nine top-level values but not for every nested
 * section; for example, "forms" fills formsConfiguration and "joinCydador" fills
 * joinPadoqsConfiguration. reportIssueUrl is the only nullable property. The generated equals and
 * hashCode cover all twenty-one properties.
 */
data class ApiConfiguration(
    @SerializedName("useCydadorCategories")
    val useCydadorCategories: Boolean,
    @SerializedName("notificationTopicsEnabled")
    val notificationTopicsEnabled: Boolean,
    @SerializedName("noContentAnimationsEnabled")
    val noContentAnimationsEnabled: Boolean,
    @SerializedName("tileMenuPullToRefreshEnabled")
    val tileMenuPullToRefreshEnabled: Boolean,
    @SerializedName("reportIssueUrl")
    val reportIssueUrl: String?,
    @SerializedName("verifiedPadoqsEnabled")
    val verifiedPadoqsEnabled: Boolean,
    @SerializedName("showCreatePostsOnRootTileMenu")
    val showCreatePostsOnRootTileMenu: Boolean,
    @SerializedName("pinboardCreateNoteButtonEnabled")
    val pinboardCreateNoteButtonEnabled: Boolean,
    @SerializedName("allowContinuousWifiCheck")
    val allowContinuousWifiCheck: Boolean,
    @SerializedName("forms")
    val formsConfiguration: ApiFormsConfiguration,
    @SerializedName("posts")
    val postsConfiguration: ApiPostsConfiguration,
    @SerializedName("account")
    val accountConfiguration: ApiAccountConfiguration,
    @SerializedName("avatars")
    val avatarsConfiguration: ApiAvatarsConfiguration,
    @SerializedName("explore")
    val exploreConfiguration: ApiExploreConfiguration,
    @SerializedName("homefeed")
    val homefeedConfiguration: ApiHomefeedConfiguration,
    @SerializedName("myPadoqs")
    val myPadoqsConfiguration: ApiMyPadoqsConfiguration,
    @SerializedName("payments")
    val paymentsConfiguration: ApiPaymentsConfiguration,
    @SerializedName("joinCydador")
    val joinPadoqsConfiguration: ApiJoinPadoqsConfiguration,
    @SerializedName("myProfile")
    val myProfileConfiguration: ApiMyProfileConfiguration,
    @SerializedName("onboarding")
    val onboardingConfiguration: ApiOnboardingConfiguration,
    @SerializedName("createCydador")
    val createCydadorConfiguration: ApiCreateCydadorConfiguration
) {

    // Each top-level value goes to an AppSettings argument with a different name:
    // useCydadorCategories becomes notificationsEnabled, and the nullable reportIssueUrl becomes
    // darkMode, so darkMode must accept a nullable String. AppSettings.toApiConfiguration reverses
    // exactly this pairing, so the two must change together for a round trip to give back the same
    // top-level values.
    fun toDomainConfiguration(): AppSettings {
        // Kotlin evaluates the named arguments in the order written, so the twelve section
        // converters run one after another. An exception in any of them stops the AppSettings from
        // being built at all.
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

    // Here the source and target names match one to one, unlike in the domain mapping. A property
    // added to this class needs a same-named parameter in LocalConfiguration.
    fun toLocalConfiguration(): LocalConfiguration {
        // reportIssueUrl is passed through unchanged, so null stays null. Each nested section is
        // converted by its own toLocal extension.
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

    // Replaces the data class's generated toString, which would list every property. Whatever the
    // content, the same constant comes back, so logs and string templates show none of the
    // configuration values.
    override fun toString(): String {
        return "██"
    }
}
