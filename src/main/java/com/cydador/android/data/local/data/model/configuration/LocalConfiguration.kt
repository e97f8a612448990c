package com.cydador.android.data.local.data.model.configuration

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.settings.AppSettings

@Entity(tableName = LocalConfiguration.TABLE_NAME)
data class LocalConfiguration(
    @PrimaryKey
    val id: Int = 0,
    val useCydadorCategories: Boolean,
    val notificationTopicsEnabled: Boolean,
    val noContentAnimationsEnabled: Boolean,
    val tileMenuPullToRefreshEnabled: Boolean,
    val reportIssueUrl: String?,
    val verifiedPadoqsEnabled: Boolean,
    val showCreatePostsOnRootTileMenu: Boolean,
    val pinboardCreateNoteButtonEnabled: Boolean,
    val allowContinuousWifiCheck: Boolean,
    @Embedded val formsConfiguration: LocalFormsConfiguration,
    @Embedded val postsConfiguration: LocalPostsConfiguration,
    @Embedded val accountConfiguration: LocalAccountConfiguration,
    @Embedded val avatarsConfiguration: LocalAvatarsConfiguration,
    @Embedded val exploreConfiguration: LocalExploreConfiguration,
    @Embedded val homefeedConfiguration: LocalHomefeedConfiguration,
    @Embedded val myPadoqsConfiguration: LocalMyPadoqsConfiguration,
    @Embedded val paymentsConfiguration: LocalPaymentsConfiguration,
    @Embedded val joinPadoqsConfiguration: LocalJoinPadoqsConfiguration,
    @Embedded val myProfileConfiguration: LocalMyProfileConfiguration,
    @Embedded val onboardingConfiguration: LocalOnboardingConfiguration,
    @Embedded val createCydadorConfiguration: LocalCreateCydadorConfiguration
) {
    /**
     * Maps by position, not by matching names: for example, useCydadorCategories feeds
     * notificationsEnabled, and the nullable reportIssueUrl feeds darkMode unchanged, null
     * included. Each embedded part is converted by its own mapper in declaration order.
     */
    fun toDomainConfiguration(): AppSettings = AppSettings(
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

    /**
     * Replaces the data class's generated toString with one constant text for every instance, so
     * no field value appears in the output.
     */
    override fun toString(): String = "\u2588\u2588"

    companion object {
        const val TABLE_NAME = "configuration"
    }
}
