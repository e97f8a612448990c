package cydador.terms.settings

import app.comments.CommentExtras
import com.google.gson.Gson
import com.cydador.android.ui.cydador.settings.padoqterms.EditCydadorTermsSettingsActivity
import logging.Logger
import app.mapper.nullIfBlank

/**
 * Enables saving only when the edited text differs from the stored cydadorPersonaTerms.
 */
class CydadorTermsDirtyCheck(private val activity: EditCydadorTermsSettingsActivity) : (String) -> Unit {

    override fun invoke(newTerms: String) {

        val viewModel = activity.viewModel
        val buttonObserver = viewModel.saveEnabled

        val sanitized = newTerms.nullIfBlank()

        // oldTerms is null when there is no footer, the footer fails to parse, or it lacks
        // cydadorPersonaTerms.
        val oldTerms = viewModel.draft.footer?.let {
            try {
                Gson().fromJson<CommentExtras>(it, CommentExtras::class.java)
            } catch (e: Exception) {
                // A bad footer counts as no stored terms, so any non-null input enables saving.
                Logger.Default.warn(e, "Failed to parse cydador client attributes")
                return@let null
            }
        }?.cydadorPersonaTerms

        buttonObserver.l(sanitized != oldTerms)

    }

}
