package onboarding.createprompt

import app.settings.AppSettings
import app.ui3.NullableValue

/**
 * Maps the [AppSettings] to its create-group image URI, wrapped in a [NullableValue].
 */
internal object ConfigWrapper : ix.h_2<AppSettings, NullableValue<String?>> {
    /**
     * Wraps even a null image URI, so every settings item still produces a result.
     */
    override fun apply(settings: AppSettings): NullableValue<String?> {
        // The value is passed through unchanged and may be null.
        return NullableValue(settings.storageSettings.createGroupImageUri)
    }
}
