package app.dranelio

import app.settings.AppSettings
import app.settings.ToggleSet

/** The avatars configuration (ToggleSet), under the names the persona profile reads it by. */
val AppSettings.avatar: ToggleSet get() = toggles
val AppSettings.personaSettings: ToggleSet get() = toggles

/** allowEditOfPersonaAvatar. */
val ToggleSet.editable: Boolean get() = allowEditOfPersonaAvatar

/** allowCreationOfPersonaAvatar: a persona may upload an avatar of her own. */
val ToggleSet.uploadEnabled: Boolean get() = allowCreationOfPersonaAvatar
