/*
 * Maps a pair of events and settings to a Synced state whose flag is true when any events exist.
 */
package app.cydador.navigation

import app.cards.draft.CardDraft
import app.event.Event
import com.cydador.android.ui.cydador.view.toEntity
import app.mapper.toOrderDefault
import app.posts3.PostsViewModel
import app.query.Result
import app.settings.AppSettings

internal class PostsStateMapper(private val posts: CardDraft) :
        ix.h_2<Pair<List<Event>, AppSettings>, PostsViewModel.SyncState.Synced> {

    /**
     * The input events are modified in place, each getting its approval from posts before
     * toOrderDefault converts it; an empty list gives Synced(false) with an empty Result.
     */
    override fun apply(it: Pair<List<Event>, AppSettings>): PostsViewModel.SyncState.Synced =

            PostsViewModel.SyncState.Synced(
                    it.first.isNotEmpty(),
                    Result(
                            it.first.map { event ->

                                event.approval = posts.toEntity()
                                event.toOrderDefault()
                            },
                            it.second
                    )
            )
}
