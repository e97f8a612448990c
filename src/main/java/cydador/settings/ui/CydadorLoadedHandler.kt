package cydador.settings.ui

import attributes.PadoqExtras
import com.google.gson.Gson
import app.model14.Questionnaire
import app.mapper.Mappers
import app.settings.AppSettings

/**
 * Turns each fetched questionnaire and its settings into a view configuration and a refreshed
 * cydador state.
 */
internal class CydadorLoadedHandler(private val viewModel: CydadorSettingsViewModel) : (Pair<Questionnaire, AppSettings>) -> Unit {
    override fun invoke(pair: Pair<Questionnaire, AppSettings>) {
        val viewConfigurationState = viewModel.viewConfigurationState
        var showOptions = false
        // Options are shown only when the client attributes carry persona terms
        if (!pair.second.readReceipts.enabled) {
            val clientAttributes = pair.first.clientAttributes
            var personaTerms: String? = null
            if (clientAttributes != null) {
                val extras = try {
                    Gson().fromJson(clientAttributes, PadoqExtras::class.java)
                } catch (ex: Exception) {
                    x00.a_2.a.h(ex, "Failed to parse cydador client attributes")
                    null
                }
                if (extras != null) {
                    personaTerms = extras.cydadorPersonaTerms
                }
            }
            if (personaTerms != null) {
                showOptions = true
            }
        }
        // Categories visibility follows notificationsEnabled from the settings.
        viewConfigurationState.postValue(CydadorSettingsViewModel.ViewConfiguration(showOptions, pair.second.notificationsEnabled))
        Mappers.toCydador(pair.first).let {
            // Status, name and extra come from the cydador the screen opened with, overriding the
            // fetched values.
            it.status = viewModel.cydador.status
            it.name = viewModel.cydador.name
            it.extra = viewModel.cydador.extra
            viewModel.cydadorState.postValue(it)
        }
    }
}
