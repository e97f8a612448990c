/*
 * Turns a pair of events and optional settings into a Synced state, stamping each event's approval
 * from the loaded cydador before converting it with toOrderDefault.
 */
package app.cydador.navigation

import app.event.Event
import com.cydador.android.ui.cydador.view.toEntity
import app.mapper.toOrderDefault
import app.query.Result
import app.settings.AppSettings
import app.posts3.PostsViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

class PostsMapper(val viewModel: CydadorViewViewModel) : ix.h_2<Any?, PostsViewModel.SyncState.Synced> {

    override fun apply(p: Any?): PostsViewModel.SyncState.Synced {
        val (posts, settings) = p as Pair<List<Event>, AppSettings?>
        val hasConversations = posts.isNotEmpty()
        val items = posts.map {
            // A non-Success state gives null here and the !! then throws; the entity is rebuilt
            // once for each event.
            it.approval = (viewModel.retrievalState.value as? CydadorViewViewModel.CydadorRetrievalState.Success)?.cydador!!.toEntity()
            it.toOrderDefault()
        }
        return PostsViewModel.SyncState.Synced(hasConversations, Result(items, settings))
    }
}
