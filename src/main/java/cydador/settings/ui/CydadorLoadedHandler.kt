package cydador.settings.ui

import app.comments.CommentExtras as PadoqExtras
import app.drawer.mapCydador
import com.google.gson.Gson
import forms.Record
import app.mapper.Mappers
import app.settings.AppSettings

/**
 * Turns each fetched cydador and its settings into a view configuration and a refreshed
 * cydador state.
 */
internal class CydadorLoadedHandler(private val viewModel: CydadorSettingsViewModel) : (Pair<Record, AppSettings>) -> Unit {
    override fun invoke(pair: Pair<Record, AppSettings>) {
        val viewConfigurationState = viewModel.viewConfigurationState
        var showOptions = false
        // Options are shown only when the client attributes carry persona terms
        if (!pair.second.readReceipts) {
            val clientAttributes = pair.first.note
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
        pair.first.mapCydador().let {
            // Status and the member's rights (writable, read-only) come from the cydador the screen
            // opened with, overriding the fetched values.
            it.status = viewModel.cydador.status
            it.writable = viewModel.cydador.writable
            it.readOnly = viewModel.cydador.readOnly
            viewModel.cydadorState.postValue(it)
        }
    }
}
