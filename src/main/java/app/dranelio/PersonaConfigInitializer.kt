package app.dranelio

import app.settings.AppSettings

/** The settings as they change, read through the view model's settings source when first asked for. */
internal class PersonaConfigInitializer(val viewModel: ProfileViewModel) : () -> cx.g_2<AppSettings> {
    override fun invoke(): cx.g_2<AppSettings> = viewModel.sessionSource.currentSettings()
}
