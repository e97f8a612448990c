/*
 * Holds the user's app settings as one immutable value: nine plain flags and strings, plus a group
 * object for each settings area. The companion builds instances from named arguments that have
 * defaults, and it keeps one shared default instance. Changed settings are made as new values, for
 * example with copy.
 */
package app.settings

/**
 * equals, hashCode and copy cover all twenty-one properties, including the nested groups.
 */
data class AppSettings(
    val notificationsEnabled: Boolean,
    val soundEnabled: Boolean,
    val vibrationEnabled: Boolean,
    val badgeEnabled: Boolean,

    val darkMode: String?,
    val showOnline: Boolean,
    val readReceipts: Boolean,
    val typingIndicator: Boolean,
    val autoDownload: Boolean,

    val privacySettings: PairFlags,
    val searchSettings: CountedFlags,
    val featureFlags: FeatureFlags,

    val toggles: ToggleSet,
    val adSettings: TripleFlags,
    val mediaSettings: DualFlags,
    val chatSettings: FlagsWithCollections,
    val accountSettings: SimpleFlags,
    val sessionSettings: FlagsWithLabel,
    val locationSettings: TripleStateFlags,
    val storageSettings: TextOptions,
    val debugSettings: DisplayOptions,
) {
    /**
     * Returns the same fixed string for every instance, so printing settings shows no field. The
     * locale property after it has no field of its own and returns darkMode.
     */
    override fun toString(): String = "\u2588\u2588"

    /** The deployment's report-issue page (the padoq view's report button opens it). */
    val locale: String? get() = darkMode

    /**
     * DEFAULT is built once, on first access, by calling create with no arguments. create lists
     * its parameters in another order than the constructor (vibrationEnabled before soundEnabled,
     * toggles before privacySettings), but it passes them by position in constructor order, so a
     * new argument must be placed in that call to match the constructor. In DEFAULT, for example,
     * vibrationEnabled and typingIndicator are true, and notificationsEnabled and soundEnabled are
     * false.
     */
    companion object AppSettingsCompanion {
        /** The settings with every default value; the foreground check falls back to a copy. */
        val DEFAULT: AppSettings by lazy { create() }

        // Builds settings, using the default value for every omitted argument.
        fun create(
            notificationsEnabled: Boolean = false,
            vibrationEnabled: Boolean = true,
            badgeEnabled: Boolean = false,
            soundEnabled: Boolean = false,
            darkMode: String? = null,
            showOnline: Boolean = false,
            readReceipts: Boolean = false,
            typingIndicator: Boolean = true,
            autoDownload: Boolean = false,
            toggles: ToggleSet = ToggleSet(true, true, true, true, true, true, true, true),
            privacySettings: PairFlags = PairFlags(true, false),
            searchSettings: CountedFlags = CountedFlags(true, true, null, false),
            featureFlags: FeatureFlags = FeatureFlags(true, true, true, false, true, false, true, true, null, false, false),
            adSettings: TripleFlags = TripleFlags(false, false, false),
            mediaSettings: DualFlags = DualFlags(true, true),
            chatSettings: FlagsWithCollections = FlagsWithCollections(false, false, null, null),
            accountSettings: SimpleFlags = SimpleFlags(false, false),
            sessionSettings: FlagsWithLabel = FlagsWithLabel(true, false, null),
            locationSettings: TripleStateFlags = TripleStateFlags(true, true, true),
            storageSettings: TextOptions = TextOptions(false, true, true, null, null, null, null, false, 8, false, null),
            debugSettings: DisplayOptions = DisplayOptions.create(),
        ): AppSettings = AppSettings(
            notificationsEnabled,
            soundEnabled,
            vibrationEnabled,
            badgeEnabled,
            darkMode,
            showOnline,
            readReceipts,
            typingIndicator,
            autoDownload,
            privacySettings,
            searchSettings,
            featureFlags,
            toggles,
            adSettings,
            mediaSettings,
            chatSettings,
            accountSettings,
            sessionSettings,
            locationSettings,
            storageSettings,
            debugSettings,
        )
    }
}
