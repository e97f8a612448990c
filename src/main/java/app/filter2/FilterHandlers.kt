package app.filter2

import app.event.Event
import app.mapper.toOrderDefault
import app.network.ErrorHandler
import app.query.Result
import app.settings.AppSettings
import com.cydador.android.ui.cydador.view.toEntity
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.FilterEvent
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.GroupState
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.LoadState

/*
 * The filtered post list's subscribers, under the names its view model passes them by.
 */

/** The padoq fetched by its id is the list's group (PostFilterUpdate does that work). */
typealias CydadorLoadedHandler = PostFilterUpdate

/** A filter's posts, filtered and sorted (FilterStateReducer does that work). */
typealias PostsLoadedHandler = FilterStateReducer

/** The preview's lookup starts: the list shows its refresh (LoadingErrorConsumer does that work). */
typealias LoadingStateConsumer = LoadingErrorConsumer

/** While the padoq is fetched its group is not known yet. */
class CydadorStateMapper(val viewModel: FilteredPostListViewModel) : ix.f_2<io.reactivex.disposables.Disposable> {
    override fun accept(t: io.reactivex.disposables.Disposable) {
        viewModel.groupStateBacking.j(GroupState.UnknownGroupState)
    }
}

/** A padoq that cannot be fetched is missing. */
class GetCydadorErrorHandler(val viewModel: FilteredPostListViewModel, val errorHandler: ErrorHandler) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        errorHandler.handle(error)
        viewModel.groupStateBacking.j(GroupState.MissingGroupState)
    }
}

/** A filter's posts that cannot be read leave the list cleared. */
class RetrievePostsErrorHandler(val viewModel: FilteredPostListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.logger.handle(error)
        viewModel.eventsBacking.j(FilterEvent.ClearedEvent)
    }
}

/** The guest posts' sync, as LoadingStateObserver shows it: started ... */
class ProgressStateConsumer(val viewModel: FilteredPostListViewModel) : ix.f_2<io.reactivex.disposables.Disposable> {
    override fun accept(t: io.reactivex.disposables.Disposable) {
        viewModel.membershipBacking.j(LoadState.Loading)
    }
}

/** ... failed ... */
class SyncGuestPostsErrorHandler(val viewModel: FilteredPostListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.logger.handle(error)
        viewModel.membershipBacking.j(LoadState.Failure)
    }
}

/** ... and done. */
class SyncCompleteHandler(val viewModel: FilteredPostListViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.membershipBacking.j(LoadState.Complete)
    }
}

/** A visitor's preview: the padoq's posts with the settings, narrowed by the list's target. */
class PreviewResultMapper(
    val viewModel: FilteredPostListViewModel,
    val target: FilteredPostListActivity.Target
) : ix.h_2<Pair<List<Any>, AppSettings>?, Result> {
    override fun apply(t: Pair<List<Any>, AppSettings>?): Result {
        // The looked-up posts carry no padoq: each is the list's padoq's, as the padoq view links its posts.
        val posts = t!!.first.map { (it as Event).apply { approval = approval ?: viewModel.group?.toEntity() }.toOrderDefault() }
        val items = when (target) {
            is FilteredPostListActivity.Target.Filter -> FilteredPostListViewModel.filterPosts(viewModel, posts, target.filter)
            is FilteredPostListActivity.Target.Type -> posts.filter { it.cabinClass == target.type }
            else -> posts
        }
        return Result(items, t.second)
    }
}

/** The preview's posts are the list's. */
class PreviewLoadedHandler(val viewModel: FilteredPostListViewModel) : (Result) -> Unit {
    override fun invoke(result: Result) {
        viewModel.eventsBacking.j(FilterEvent.PostsEvent(null, result))
    }
}
