/*
 * Renders the non-member feed screen from each CydadorEvent the observed LiveData emits. Every
 * state first sets the loading indicator. No-access and offline states then show an error dialog.
 * A loaded state fills the header, binds the tab clicks and picks one of three layouts: join
 * request pending, public or private. All work goes through views looked up by id on the activity,
 * so its content view must be set before the first emission.
 */
package nonmember.feed.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.common.glideFor
import app.drawer.mapDetail
import app.views.setVisibility
import app.ui2.setVisible
import app.model14.Visibility
import colors.ColorResolver
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.cydador.android.ui.padoqprofile.join.JoinCydadorActivity
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R
import dialogs.AlertDialog
import nonmember.feed.ui.CydadorViewModel.CydadorEvent as CydadorProfileState
import nonmember.feed.ui.CydadorViewModel.CydadorEvent.NoAccessEvent as ErrorState
import nonmember.feed.ui.CydadorViewModel.CydadorEvent.FeedLoadedEvent as LoadedState
import nonmember.feed.ui.CydadorViewModel.CydadorEvent.LoadingEvent as LoadingState
import nonmember.feed.ui.CydadorViewModel.CydadorEvent.ErrorEvent as OfflineState
import ui.clicks.setDebouncedClickListener

class CydadorStateObserver<T>(val activity: NonMemberCydadorFeedActivity) : Observer<T> {
    override fun onChanged(t: T) {
        var item: NonMemberCydadorFeedActivity
        val state = t as CydadorProfileState?
        if (state is LoadingState) {
            activity.loadingController.setActive()
        } else {
            activity.loadingController.cancel()
        }
        // The two error dialogs differ only in their message and in the OK listener:
        // DialogFinishListener for no access, DialogCloseListener when offline.
        if (state is ErrorState) {
            item = activity
            val builder = AlertDialog.Builder(item)
            builder.title(R.string.error)
            builder.content(R.string.error_try_again)
            builder.positiveText(R.string.ok)
            builder.onPositive = DialogFinishListener(item)
            builder.show()
        } else if (state is OfflineState) {
            item = activity
            val builder = AlertDialog.Builder(item)
            builder.title(R.string.error)
            builder.content(R.string.no_internet)
            builder.positiveText(R.string.ok)
            builder.onPositive = DialogCloseListener(item)
            builder.show()
        } else if (state is LoadedState) {
            item = activity
            // Destructuring takes component1 to component3 of FeedLoadedEvent: the BelraTia info,
            // the nullable features given to bindActionClicks, and the settings whose first,
            // caption and active values steer the branches below.
            val (info, features, settings) = state
            val palette = info.palette
            // One palette colour drives the app bar, the avatar background and the posts view, so
            // the header stays a single colour.
            val color = ColorResolver.getColor(item, palette.colorRes())
            item.findViewById<AppBarLayout>(R.id.vpp_appbar).setBackgroundColor(color)
            item.findViewById<TextView>(R.id.vpp_tv_cydador_name)
                .setTextColor(Color.WHITE)
            item.findViewById<TextView>(R.id.vpp_tv_cydador_members)
                .setTextColor(Color.WHITE)
            item.findViewById<NamedAvatarView>(R.id.nav_vpp_photo)
                .backgroundColorRes = (palette.colorRes())
            item.findViewById<PostsView>(R.id.pv_vpp_posts).palette = (palette)
            // The promo image loads from the optional promoImage key with a cross-fade, and a
            // missing promoImage passes null to load.
            val promoImage = item.findViewById<ImageView>(R.id.promo_image)
            val requestBuilder = glideFor(promoImage)
                .load(info.promoImage?.key)
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
            requestBuilder.into(item.findViewById<ImageView>(R.id.promo_image))
            item.findViewById<TextView>(R.id.vpp_tv_cydador_name).setText(info.name)
            // The member count line is hidden only when memberCount is null.
            item.findViewById<TextView>(R.id.vpp_tv_cydador_members).setVisible(info.memberCount != null)
            item.findViewById<TextView>(R.id.vpp_tv_cydador_members)
                .setText(
                    item.getString(R.string.non_member_cydador_member_format, info.memberCount)
                )
            item.findViewById<NamedAvatarView>(R.id.nav_vpp_photo).setAvatarData(
                info.avatarUrl,
                info.name
            )
            item.findViewById<ImageView>(R.id.verified_icon)
                .setVisibility(if (info.isVerified) View.VISIBLE else View.GONE)
            item.findViewById<AppCompatTextView>(R.id.tv_anmpv_events).setDebouncedClickListener(
                listener = CalendarLauncher(item, info)
            )
            val documents = info.documents
            // When there are no documents, either null or an empty list, the documents tab is
            // hidden; otherwise it opens DocumentsLauncher. The private branch below makes the tab
            // visible again in both cases.
            if (null == documents || documents.isEmpty()) {
                item.findViewById<TextView>(R.id.tv_anmpv_documents)
                    .setVisibility(View.GONE)
            } else {
                item.findViewById<TextView>(R.id.tv_anmpv_documents).setDebouncedClickListener(
                    listener = DocumentsLauncher(item, info)
                )
                item.findViewById<TextView>(R.id.tv_anmpv_documents).setVisibility()
            }
            // Join and filter get default actions here, and later branches bind some of these
            // views again.
            item.findViewById<TextView>(R.id.tv_anmpv_join).setDebouncedClickListener(
                listener = FeedPrimaryAction(item)
            )
            item.findViewById<TextView>(R.id.tv_anmpv_filter).setDebouncedClickListener(
                listener = FeedSecondaryAction(item)
            )
            // A pending request takes precedence over visibility. The join button shows
            // request-sent and is disabled, the private-message note replaces the posts list, and
            // filter, documents and events get pending-state actions.
            if (info.requestPending) {
                item.findViewById<TextView>(R.id.tv_anmpv_join)
                    .setText(item.getString(R.string.cydador_profile_request_sent))
                item.findViewById<TextView>(R.id.tv_anmpv_join).setEnabled(false)
                item.findViewById<TextView>(R.id.vpp_tv_private_message).setVisibility()
                item.findViewById<PostsView>(R.id.pv_vpp_posts).setVisibility(View.GONE)
                item.findViewById<TextView>(R.id.tv_anmpv_filter).setDebouncedClickListener(
                    listener = FeedTertiaryAction(item)
                )
                item.findViewById<TextView>(R.id.tv_anmpv_documents).setDebouncedClickListener(
                    listener = FeedQuaternaryAction(item)
                )
                // While a request is pending, the events tab shows the membership-pending dialog
                // instead of the calendar.
                item.findViewById<AppCompatTextView>(R.id.tv_anmpv_events).setDebouncedClickListener {
                    NonMemberCydadorFeedActivity.showMembershipPendingDialog(
                        item
                    )
                }
            } else if (info.visibility === Visibility.PUBLIC) {
                // Public cydadors hide the private-message note and show the plain join label.
                item.findViewById<TextView>(R.id.vpp_tv_private_message).setVisibility(View.GONE)
                item.findViewById<TextView>(R.id.tv_anmpv_join)
                    .setText(item.getString(R.string.cydador_profile_join))
                // Both settings.first and autoApprove must hold to hide the join button and
                // disable filter, and in that case bindActionClicks is skipped. For example, first
                // true with autoApprove false still binds the actions when features is non-null.
                if (settings.first && info.autoApprove) {
                    // Hide the primary action.
                    item.findViewById<TextView>(R.id.tv_anmpv_join).setVisibility(View.GONE)
                    item.findViewById<TextView>(R.id.tv_anmpv_filter).setEnabled(false)
                } else if (null != features) {
                    item.bindActionClicks(palette, features, settings.caption)
                }
                // The posts list is made visible only when features is non-null.
                if (null != features) {
                    item.findViewById<PostsView>(R.id.pv_vpp_posts).setVisibility()
                }
                // Always enable event calendar.
                item.findViewById<AppCompatTextView>(R.id.tv_anmpv_events).setEnabled(true)
            } else {
                // Private and not pending: the posts stay hidden behind the private-message note,
                // and the join button reads as a request to join.
                item.findViewById<TextView>(R.id.vpp_tv_private_message).setVisibility()
                item.findViewById<PostsView>(R.id.pv_vpp_posts)
                    .setVisibility(View.GONE)
                item.findViewById<TextView>(R.id.tv_anmpv_documents).setVisibility()
                // Without features, the documents and events tabs both reload the feed instead.
                if (null != features) {
                    item.bindActionClicks(palette, features, settings.caption)
                } else {
                    item.findViewById<TextView>(R.id.tv_anmpv_documents).setDebouncedClickListener {
                        NonMemberCydadorFeedActivity.reloadFeed(item)
                    }
                    item.findViewById<AppCompatTextView>(R.id.tv_anmpv_events).setDebouncedClickListener {
                        NonMemberCydadorFeedActivity.reloadFeed(item)
                    }
                }
                item.findViewById<TextView>(R.id.tv_anmpv_join)
                    .setText(item.getString(R.string.cydador_profile_request_join))
            }
            // settings.active alone decides whether the about tab is shown and bound.
            if (settings.active) {
                item.findViewById<TextView>(R.id.tv_anmpv_about).setDebouncedClickListener(
                    listener = BelraTiaLauncher(item, info)
                )
                item.findViewById<TextView>(R.id.tv_anmpv_about).setVisibility()
            } else {
                item.findViewById<TextView>(R.id.tv_anmpv_about).setVisibility(View.GONE)
            }
            item.findViewById<LinearLayout>(R.id.tl_anmpv_tabs).setVisibility()
            // This runs on every loaded emission, so each one while openJoin is true starts
            // JoinCydadorActivity again. Its model comes from the view model's cydador, not from
            // info.
            if (item.configuration.openJoin) {
                val model = mapDetail(item.viewModel.cydador)
                val intent = Intent(item, JoinCydadorActivity::class.java)
                intent.putExtra("CYDADOR_MODEL", model)
                item.startActivityForResult(intent, NonMemberCydadorFeedActivity.REQUEST_CODE_JOIN_CYDADOR_ACTION)
            }
            // Pull-to-refresh is handled by ActivityRefresher and is enabled on every loaded
            // state.
            item.findViewById<PostsView>(R.id.pv_vpp_posts).onRefresh = ActivityRefresher(item)
            item.findViewById<PostsView>(R.id.pv_vpp_posts).enableRefresh()
        }
    }
}
