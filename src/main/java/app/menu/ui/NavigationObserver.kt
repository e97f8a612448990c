/*
 * Routes each TileCommunityState emitted to this observer to a screen. MenuRequest and Menu2
 * states pick an activity or tile view by the ViewState subtype of their action, Error and Invalid
 * show a message, and Link opens a tile. Each change reads the fragment's actionNavigator and
 * actionHandler afresh, so nothing is kept between emissions. A null navigator drops the change
 * before any branch runs, and with a navigator present the handler must be non-null or the `!!`
 * throws. Activities start from the handler's launcherContext.context, and several are reached
 * through implicit Intent actions limited to the app's own package by withPackage.
 */
package app.menu.ui

import android.content.Intent
import androidx.lifecycle.Observer
import app.deeplinks.TileCommunityViewModel
import app.documents.CydadorDocumentsFragment
import app.listing.PostDestination
import app.maintenance.model.ViewState
import app.model6.Label
import app.model6.Setting
import app.model6.Toggle
import app.model6.Toggle2
import com.cydador.android.features.calendar.CydadorCalendarActivity
import com.cydador.android.features.maintenance.form.FormActivity
import com.cydador.android.ui.cydador.filter.FilterPostModeActivity
import com.cydador.android.ui.cydador.settings.documents.CydadorDocumentsActivity
import com.cydador.android.ui.cydador.settings.invite.CydadorInviteMembersActivity
import com.cydador.android.ui.cydador.settings.requiredinfo.CydadorRequiredInfoSettingsActivity
import com.vitastudent.my.R
import app.intents.withPackage

/**
 * Holds only the fragment; every value used is read from it inside onChanged, so the observer can
 * be reused across emissions without reset.
 */
class NavigationObserver(
    private val owner: TileMenuDisplayFragment
) : Observer<TileCommunityViewModel.TileCommunityState> {
    override fun onChanged(action: TileCommunityViewModel.TileCommunityState) {
        // No navigator? Ignore it
        val fm = owner.actionNavigator ?: return
        // Each branch starts from the action handler's launcher context.
        val h = owner.actionHandler!!
        // Any state not listed here falls to the final else and does nothing, so a new state type
        // is silently ignored until a branch is added.
        when (action) {
            is TileCommunityViewModel.TileCommunityState.MenuRequest -> {
                // Non-members open documents and calendar directly; every other tile type opens
                // the non-member cydador screen instead.
                when (action.action) {
                    is ViewState.Warning -> {
                        // As the member documents branch, but she has no persona in the padoq, so its documents
                        // come from the server (the config's third flag), as the non-member view's documents button opens them.
                        val context = h.launcherContext.context
                        // Differs from the Menu2 Warning branch only by showFooter = true, so the
                        // same documents screen opens with a footer when reached through a
                        // MenuRequest.
                        context.startActivity(
                            CydadorDocumentsActivity.createIntent(
                                context,
                                CydadorDocumentsFragment.CydadorDocumentsConfig(
                                    action.deepLinkPath, showFooter = true
                                )
                            )
                        )
                    }

                    is ViewState.Error -> {
                        // The boolean is true here and false in the Menu2 Error branch, which is
                        // the only difference between the two calendar launches.
                        val context = h.launcherContext.context
                        context.startActivity(
                            CydadorCalendarActivity.createIntent(
                                context,
                                CydadorCalendarActivity.CalendarConfiguration.SubjectConfiguration(
                                    action.deepLinkPath,
                                    true
                                )
                            )
                        )
                    }

                    else -> {
                        // Every other MenuRequest subtype, including Notice, Tagged, Info and
                        // Empty, ends here rather than in its Menu2 destination.
                        val context = h.launcherContext.context
                        // The Toggle is always marked active and pinned for this route, whatever
                        // the deep link path is.
                        val configuration = Toggle(action.deepLinkPath, active = true, pinned = true)
                        context.startActivity(
                            Intent("action.launch.nonmemberpadoq").withPackage(context)
                                .putExtra("arg.nonmemberpadoq.configuration", configuration)
                        )
                    }
                }
            }

            is TileCommunityViewModel.TileCommunityState.Menu2 -> {
                // Notice and Empty both call openTileView with the same arguments. Those two
                // branches and Link need a non-null deepLinkPath or `!!` throws, while the other
                // branches pass the path on without a check.
                when (action.action) {
                    is ViewState.Notice -> {
                        // Feed and Home tiles both open the feed for the cydador.
                        fm.openTileView(
                            h.launcherContext,
                            action.deepLinkPath!!
                        )
                    }

                    is ViewState.Warning -> {
                        val context = h.launcherContext.context
                        context.startActivity(
                            CydadorDocumentsActivity.createIntent(
                                context,
                                CydadorDocumentsFragment.CydadorDocumentsConfig(
                                    action.deepLinkPath
                                )
                            )
                        )
                    }

                    is ViewState.Error -> {
                        val context = h.launcherContext.context
                        context.startActivity(
                            CydadorCalendarActivity.createIntent(
                                context,
                                CydadorCalendarActivity.CalendarConfiguration.SubjectConfiguration(
                                    action.deepLinkPath,
                                    false
                                )
                            )
                        )
                    }

                    is ViewState.Tagged -> {
                        val context = h.launcherContext.context
                        // The secondary id alone chooses the destination: present opens a form for
                        // that target, absent falls back to the action center.
                        val docSetId = action.action.secondary
                        if (docSetId != null) {
                            // The form gets the id wrapped in a PostDestination plus the deep link
                            // path, so both values reach the new screen.
                            context.startActivity(
                                FormActivity.createIntent(
                                    context,
                                    PostDestination(
                                        docSetId
                                    ),
                                    action.deepLinkPath
                                )
                            )
                        } else {
                            // A Tagged action with no secondary id lands on the same action-center
                            // screen as Info, through the same action string and extra key.
                            val configuration = Setting(action.deepLinkPath, true)
                            context.startActivity(
                                Intent("action.launch.actioncenter").withPackage(context)
                                    .putExtra("arg.actioncenter.configuration", configuration)
                            )
                        }
                    }

                    is ViewState.Info -> {
                        val context = h.launcherContext.context
                        // Built from the cydador id alone, unlike the form fallback above, which
                        // also passes true.
                        val configuration = Setting(action.deepLinkPath)
                        // Shares the action string and extra key with the Tagged fallback, so the
                        // action center screen must accept both forms of Setting.
                        context.startActivity(
                            Intent("action.launch.actioncenter").withPackage(context)
                                .putExtra("arg.actioncenter.configuration", configuration)
                        )
                    }

                    is ViewState.Tip -> {
                        // Only the cydador id is sent, as a plain extra instead of a configuration
                        // object.
                        val context = h.launcherContext.context
                        context.startActivity(
                            Intent("action.launch.dranelio").withPackage(context)
                                .putExtra("arg.dranelio.padoqid", action.deepLinkPath)
                        )
                    }

                    is ViewState.Success -> {
                        val context = h.launcherContext.context
                        // The booking screen receives the path wrapped in a Label configuration
                        // under its own extra key.
                        val configuration = Label(action.deepLinkPath)
                        context.startActivity(
                            Intent("action.launch.booking").withPackage(context)
                                .putExtra("arg.booking.configuration", configuration)
                        )
                    }

                    is ViewState.Alert -> {
                        // Invite members is opened by id through FromId, with no other
                        // configuration.
                        val context = h.launcherContext.context
                        context.startActivity(
                            CydadorInviteMembersActivity.createIntent(
                                context,
                                CydadorInviteMembersActivity.Configuration.FromId(action.deepLinkPath)
                            )
                        )
                    }

                    is ViewState.Caption -> {
                        val context = h.launcherContext.context
                        // Toggle2 is built from the path alone and sent under the syritor
                        // configuration extra.
                        val configuration = Toggle2(action.deepLinkPath)
                        context.startActivity(
                            Intent("action.launch.syritor").withPackage(context)
                                .putExtra("arg.syritor.configuration", configuration)
                        )
                    }

                    is ViewState.Note -> {
                        // The required info settings screen gets the path inside a
                        // TextConfiguration.
                        val context = h.launcherContext.context
                        context.startActivity(
                            CydadorRequiredInfoSettingsActivity.createIntent(
                                context,
                                CydadorRequiredInfoSettingsActivity.Configuration.TextConfiguration(action.deepLinkPath)
                            )
                        )
                    }

                    is ViewState.Prompt -> {
                        // The filter screen is opened in tag-filter mode for the given path.
                        val context = h.launcherContext.context
                        context.startActivity(
                            FilterPostModeActivity.createIntent(
                                context,
                                FilterPostModeActivity.FilterConfiguration.TagFilterConfiguration(
                                    action.deepLinkPath
                                )
                            )
                        )
                    }

                    // Empty is matched as a singleton object rather than with `is`, yet it opens
                    // the same tile view as Notice.
                    ViewState.Empty -> {
                        fm.openTileView(h.launcherContext, action.deepLinkPath!!)
                    }

                    else -> Unit
                }
            }

            // Load failures only show a message; nothing is opened, and the earlier navigator
            // check still applies, so no message appears while the navigator is null.
            TileCommunityViewModel.TileCommunityState.Error -> {
                h.showReactionMessage(h.launcherContext.context, R.string.tile_unable_to_load)
            }

            // Same handling as Error but with the user-attribute string, so the two failures are
            // told apart only by their text.
            TileCommunityViewModel.TileCommunityState.Invalid -> {
                h.showReactionMessage(h.launcherContext.context, R.string.tile_unable_to_load_user_attribute)
            }

            is TileCommunityViewModel.TileCommunityState.Link -> {
                // Link uses openTile, not openTileView as in the Menu2 branches, and needs a
                // non-null path.
                fm.openTile(h.launcherContext, action.deepLinkPath!!)
            }

            else -> Unit
        }
    }
}
