package app.dranelio

import app.booking2.Booking
import app.settings.AppSettings
import io.reactivex.functions.BiFunction

/** The persona's posts and the settings, as one configuration state. */
internal object PersonaConfigCombiner : BiFunction<List<Booking>, AppSettings, ProfileViewModel.PersonaConfigState> {
    override fun apply(personas: List<Booking>, config: AppSettings) = ProfileViewModel.PersonaConfigState(personas, config)
}
