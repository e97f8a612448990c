package app.menu.ui

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import app.deeplinks.TileCommunityViewModel
import com.vitastudent.my.R

/**
 * Shares the app invite link that the top bar's view model creates for an app-invite tile. Dismiss
 * comes when the link request starts, so the progress dialog shows until the link or its failure
 * arrives.
 */
class ShareObserver(
    private val owner: TileMenuDisplayFragment
) : Observer<TileCommunityViewModel.TileCommunityEvent> {
    override fun onChanged(event: TileCommunityViewModel.TileCommunityEvent) {
        owner.setProgressVisible(event == TileCommunityViewModel.TileCommunityEvent.Dismiss)
        val context = owner.requireContext()
        when (event) {
            is TileCommunityViewModel.TileCommunityEvent.NavigateToUrl ->
                AppHelper.shareText(context, event.deepLinkPath.orEmpty())

            // Without a link the share sheet still opens, with the invite title alone.
            TileCommunityViewModel.TileCommunityEvent.OpenInviteScreen ->
                AppHelper.shareText(
                    context,
                    context.getString(R.string.core_app_invite_title, context.getString(R.string.app_name))
                )

            else -> Unit
        }
    }
}
