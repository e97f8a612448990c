/*
 * Applies each configuration state to the post details screen. A Loaded state does four things in
 * order. First comes one-time wiring of click listeners, tracking and comment setup. Next the post
 * view, palette, tabs and buttons are rebound on every emission. Then actions and the edit button
 * are shown or hidden. Last, purchase options or a free-event listener are set. A NoAccess state
 * shows the cannot-view dialog. Any other state, null included, shows the try-again dialog.
 */
package app.postdetails

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.Observer
import ui.clicks.setDebouncedClickListener as setThrottledClickListener
import app.calendar.AppHelpers
import app.model4.Media2
import app.ui2.show
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.button.PaletteStrokedButton
import com.cydador.android.ui.posts.PostView
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import com.vitastudent.my.R

class PostDetailsStateObserver(private val activity: PostDetailsActivity) : Observer<PostDetailsViewModel.ConfigurationState?> {

    override fun onChanged(state: PostDetailsViewModel.ConfigurationState?) {
        if (state is PostDetailsViewModel.ConfigurationState.Loaded) {
            val post = state.post
            // Click listeners are only set up on the first loaded state
            if (!activity.isFirstResume) {
                // Setting the flag here makes later Loaded states skip this block.
                // EditPostClickListener therefore keeps the post from the first loaded state.
                activity.isFirstResume = true
                activity.binding.toolbar.setNavigationOnClickListener(NavigationClickListener(activity))
                activity.binding.saleActions.secondaryButton.setThrottledClickListener(onClick = SaleSecondaryClickListener(activity))
                activity.binding.eventActions.secondaryButton.setThrottledClickListener(onClick = EditPostClickListener(activity, post))
                // The sale action button and the event primary button get listeners here only for
                // a poll whose voters have no value yet. For unpaid events the primary button is
                // wired again further down with FreeEventClickListener.
                if (post.group.media is Media2.Poll && activity.viewModel.pollVoters.value == null) {
                    activity.binding.saleActions.actionButton.setThrottledClickListener(onClick = SaleActionClickListener(activity))
                    activity.binding.eventActions.primaryButton.setThrottledClickListener(onClick = EventPrimaryClickListener(activity))
                }
                activity.binding.eventActions.actionButton.setThrottledClickListener(onClick = EventActionClickListener(activity))
                activity.binding.footerView.setThrottledClickListener(onClick = FooterClickListener(activity))
                // When the launch options ask to open the comments, the app bar is collapsed and a
                // global layout listener is added to it.
                if (activity.launchOptions.shouldOpenComments()) {
                    activity.binding.appBarLayout.setExpanded(false)
                    val appBarLayout: View = activity.binding.appBarLayout
                    appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(AppBarLayoutListener(appBarLayout, activity))
                }
                // Because this runs inside the one-time block, the impression is tracked once per
                // screen, not on every reload.
                activity.impressionTracker.track(listOf(state.post))
            }
            // The comments view model is initialized once with this post and palette, and the
            // controller is attached right after it.
            if (!activity.commentsViewModel.isInitialized) {
                activity.commentsViewModel.init(post, post.group.palette)
                activity.commentsController.attach(activity)
            }
            // The comment input is configured only once. Later states do not pass it a newer post.
            if (!activity.binding.commentInput.isConfigured) {
                activity.binding.commentInput.configure(
                    activity,
                    activity.binding.commentsList,
                    post,
                    CommentInputListener(activity),
                )
            }
            // The input is only ever switched off here. A later state with comments enabled does
            // not switch it back on in this method.
            if (!post.commentsEnabled) {
                activity.binding.commentInput.isEnabled = false
            }
            // Rebinding happens on every Loaded state, so changes to the post, conversation or
            // settings reach the post view.
            activity.binding.postView.bind(
                state.conversation,
                post,
                PostView.DisplayMode.DETAIL,
                activity,
                activity.viewModel.postActionHandler.value,
                showActions = true,
                showComments = true,
                paymentHelper = activity.paymentHelper,
                settings = state.settings,
            )
            activity.binding.postView.setOnPostDeleted(PostDeletedListener(activity))
            activity.binding.postView.setOnPollVoterClicked(PollVoterClickListener(activity, state))
            activity.binding.postView.setOnShowSurveyResponsesClicked(SurveyResponsesClickListener(activity, state))
            // The palette is stored before the tinting and button styling below, because they all
            // read activity.palette.
            activity.palette = post.group.palette
            var navigationIcon = activity.binding.toolbar.getNavigationIcon()
            if (navigationIcon != null) {
                AppHelpers.tintDrawable(navigationIcon, activity, activity.palette.colorRes())
            }

            // Both colours come from b0.b_2.b: one from the palette's colour resource, the other
            // from R.color.tab_grey.
            var selectedColor = b0.b_2.b(activity, activity.palette.colorRes())
            var unselectedColor = b0.b_2.b(activity, R.color.tab_grey)
            activity.binding.tabLayout.setSelectedTabIndicatorColor(selectedColor)
            activity.binding.tabLayout.setTabTextColors(unselectedColor, selectedColor)
            // Each state set is paired with the colour at the same index. The negated entry
            // matches views without that state and takes the unselected colour.
            activity.binding.tabLayout.setTabIconTint(
                ColorStateList(
                    arrayOf(
                        intArrayOf(16842913),
                        intArrayOf(-16842913),
                    ),
                    intArrayOf(
                        selectedColor,
                        unselectedColor,
                    ),
                ),
            )
            // Tab 0 gets the up arrow and tab 1 the down arrow. A missing tab is skipped.
            var sortNewestTab = activity.binding.tabLayout.getTabAt(0)
            if (sortNewestTab != null) {
                sortNewestTab.setIcon(g.b_2.b(activity, R.drawable.ic_up_arrow))
            }

            var sortOldestTab = activity.binding.tabLayout.getTabAt(1)
            if (sortOldestTab != null) {
                sortOldestTab.setIcon(
                    g.b_2.b(
                        activity,
                        R.drawable.ic_down_arrow,
                    ),
                )
            }

            // The casts below expect these exact button types in the layout. A different view type
            // there throws ClassCastException.
            activity.binding.commentsList.palette = activity.palette
            activity.binding.commentInput.palette = activity.palette
            (activity.binding.saleActions.secondaryButton as PaletteStrokedButton).applyPalette(activity.palette)
            (activity.binding.saleActions.actionButton as PaletteSolidGradientButton).applyPalette(activity.palette)
            (activity.binding.eventActions.actionButton as PaletteStrokedButton).applyPalette(activity.palette)
            (activity.binding.eventActions.primaryButton as PaletteSolidGradientButton).applyPalette(activity.palette)
            (activity.binding.eventActions.secondaryButton as PaletteStrokedButton).applyPalette(activity.palette)
            (activity.binding.eventActions.highlightButton as PaletteSolidGradientButton).applyPalette(activity.palette)
            // A post that is neither a sale nor an event hides the whole actions container and
            // gets the generic details title.
            if (!state.post.isSale()) {
                if (!state.post.isEvent()) {
                    activity.binding.actionsContainer.setVisibility(View.GONE)
                    activity.binding.toolbar.setTitle(activity.getString(R.string.post_details_title))
                }
            }
            // isClosed and isCancelled are written by PostStateReducer before the Loaded state is
            // emitted. The edit button is therefore shown only to admins while the sale or event
            // is still open.
            if (state.conversation.isAdmin && !activity.viewModel.isClosed && !activity.viewModel.isCancelled) {
                var postEditButton = activity.binding.eventActions.secondaryButton
                postEditButton.show()
            } else {
                activity.binding.eventActions.secondaryButton.setVisibility(View.GONE)
            }
            activity.binding.commentInput.currentUserAdmin = state.conversation.isAdmin
            // For non-poll posts, a sale or a paid event shows purchase options and returns early,
            // which skips the free-event wiring below. Poll posts never reach showPurchaseOptions
            // here.
            if (state.post.group.media !is Media2.Poll) {
                if (state.post.isSale()) {
                    activity.showPurchaseOptions(state.post)
                    return
                }
                val eventDetails = state.post.eventDetails
                if (eventDetails != null && eventDetails.isPaid()) {
                    activity.showPurchaseOptions(state.post)
                    return
                }
            }
            val eventDetails = state.post.eventDetails
            // Unpaid events, polls included, get FreeEventClickListener on the primary button on
            // every Loaded state.
            if (eventDetails != null && !eventDetails.isPaid()) {
                activity.binding.eventActions.primaryButton.setThrottledClickListener(onClick = FreeEventClickListener(activity))
            }
        } else if (state is PostDetailsViewModel.ConfigurationState.NoAccess) {
            // NoAccess is emitted by PostStateReducer for a private post that the current
            // conversation does not own.
            activity.showErrorDialog(R.string.post_details_cannot_view)
        } else {
            activity.showErrorDialog(R.string.error_try_again)
        }
    }
}
