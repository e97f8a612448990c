package nonmember.feed.ui

import app.drawer.mapDetail
import app.model14.Visibility
import forms.GroupOption

internal class CydadorLoadedHandler(private val viewModel: CydadorViewModel) : (CydadorViewModel.CydadorLoadParams) -> Unit {
    override fun invoke(params: CydadorViewModel.CydadorLoadParams) {
        // Must be set first, because mapDetail and loadPosts read the lateinit cydador.
        viewModel.cydador = params.cydador
        val detail = mapDetail(viewModel.cydador)
        // the member count is hidden when the cydador asks for it
        val memberCount = if (detail.options.contains(GroupOption.HideMemberCount)) null else detail.memberCount
        val config = Room(
                detail.id,
                detail.title,
                detail.subtitle,
                detail.extra,
                detail.description,
                detail.verified == true,
                detail.image,
                detail.kind,
                memberCount,
                detail.documents,
                detail.joinable,
                detail.visibility,
                detail.scale,
                detail.entries,
                detail.secondaryEntries,
                detail.highlighted,
                detail.theme,
                detail.archived)
        // Groups are sent as hidden privileges only on a non-refresh load; on refresh they are
        // null.
        viewModel.events.postValue(CydadorViewModel.CydadorEvent.FeedLoadedEvent(config, if (!params.refresh) viewModel.cydador.groups else null, params.privileges))
        // Posts load only when refresh is set and the cydador is not private.
        if (viewModel.cydador.status != Visibility.PRIVATE && params.refresh) {
            viewModel.loadPosts()
        }
    }
}
