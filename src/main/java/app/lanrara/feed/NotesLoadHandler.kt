/*
 * Receives loaded notes and forwards them to the view model's notes live data. Only for the
 * single-cydador feed, it first fetches the cydador named by the first note with a subtitle. It
 * then stamps that cydador's mapped value onto every note's visibility, and the fetch subscription
 * is kept in the view model's disposables.
 */
package app.lanrara.feed

import app.logging.Logger
import app.question.mapping.toDomainEvent
import com.cydador.android.ui.main.me.lanrara.feed.LanraraFeedActivity
import rxjava.ext.subscribeSingleBy

class NotesLoadHandler(
    private val viewModel: LanraraFeedViewModel, private val feedType: LanraraFeedActivity.FeedType
) : (LanraraFeedViewModel.NotesResult) -> Unit {
    override fun invoke(p1: LanraraFeedViewModel.NotesResult) {
        Logger.debug("Notes returned for $feedType: $p1")
        if (feedType == LanraraFeedActivity.FeedType.SINGLE_CYDADOR) {
            // Example: subtitles null, "a", "b" pick "a", and all notes then share the visibility
            // derived from cydador "a".
            val firstWithCydador = p1.notes.firstOrNull { it.subtitle != null }
            val subtitle = firstWithCydador?.subtitle
            if (subtitle != null) {
                val cydador = viewModel.cydadorFetcher.fetchCydadorWithDetails(subtitle)
                val single = cydador.observeOn(viewModel.personaRepository.io)
                // On a fetch error, the notes are posted unchanged, as for the other feed types.
                viewModel.disposables.add(single.subscribeSingleBy(
                    onSuccess = {
                        viewModel.notesLiveData.j(p1.copy(notes = p1.notes.map { note ->
                            note.copy(visibility = it.toDomainEvent())
                        }))
                    },
                    onError = {
                        PersonaErrorLogger(it)
                        viewModel.notesLiveData.j(p1)
                    }
                ))
            } else {
                // No note has a subtitle, so there is nothing to fetch.
                viewModel.notesLiveData.j(p1)
            }
        } else {
            viewModel.notesLiveData.j(p1)
        }
    }
}
