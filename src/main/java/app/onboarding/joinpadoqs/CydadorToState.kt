package app.onboarding.joinpadoqs

import app.comments.CommentExtras
import app.question.mapping.toThemeColor
import com.google.gson.Gson
import forms.Record

/**
 * Builds the [JoinPadoqsViewModel.CydadorObject.Detail] of a cydador, with the
 * [CommentExtras.cydadorPersonaTerms] as description, stores it by id and posts it.
 */
internal class CydadorToState(private val viewModel: JoinPadoqsViewModel, private val id: String) :
    (Record) -> Unit {

    override fun invoke(cydador: Record) {
        // A null key or unparsable JSON leaves the description null. Parse failures are logged,
        // not thrown.
        val personaTerms = cydador.key
            ?.let { key ->
                try {
                    Gson().fromJson(key, CommentExtras::class.java)
                } catch (e: Exception) {
                    x00.a_2.a.h(e, "Failed to parse cydador client attributes")
                    null
                }
            }
            ?.cydadorPersonaTerms
        // The detail is stored under the constructor id, not cydador.id. It is stored before
        // posting, so observers of selection find it in detailsById.
        JoinPadoqsViewModel.CydadorObject.Detail(
            id = cydador.summary,
            name = cydador.summary,
            region = cydador.owner?.toThemeColor(),
            description = personaTerms,
            selected = false)
            .also { detail -> viewModel.detailsById[id] = detail }
            .also(viewModel.mutableSelection::j)
    }
}
