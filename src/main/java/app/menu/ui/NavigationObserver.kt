package app.menu.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.cydador.android.features.calendar.CydadorCalendarActivity
import com.cydador.android.features.maintenance.form.FormActivity
import com.cydador.android.ui.cydador.filter.FilterPostModeActivity
import com.cydador.android.ui.cydador.settings.documents.CydadorDocumentsActivity
import com.cydador.android.ui.cydador.settings.invite.CydadorInviteMembersActivity
import com.cydador.android.ui.cydador.settings.requiredinfo.CydadorRequiredInfoSettingsActivity
import com.vitastudent.my.R
import documents.DocumentsConfiguration
import form.FormConfiguration
import navigation.ActionCenterConfiguration
import navigation.BookingConfiguration
import navigation.NonMemberPadoqConfiguration
import navigation.PadoqMembersConfiguration
import tile.TileType
import tilemenu.TileActionViewModel
import tilemenu.TileNavigator
import app.intents.withPackage

/**
 * Turns tile action events into navigation. Most branches start an activity from the host's
 * context; feed, home and redirect go through the navigator.
 */
class NavigationObserver(
    private val owner: TileMenuDisplayFragment
) : Observer<TileActionViewModel.Event> {
    override fun onChanged(action: TileActionViewModel.Event) {
        // No navigator? Ignore it
        val fm = owner.navigator ?: return
        // Each branch casts the host to TileNavigator.Host; a host of any other type throws
        // ClassCastException.
        val h = owner.hostRef
        when (action) {
            is TileActionViewModel.Event.OpenNonMemberTile -> {
                // Non-members open documents and calendar directly; every other tile type opens
                // the non-member cydador screen instead.
                when (action.tileType) {
                    is TileType.Documents -> {
                        // This intent is the same as in the member documents branch.
                        val context = (h.host as TileNavigator.Host).context
                        context.startActivity(
                            CydadorDocumentsActivity.createIntent(
                                context,
                                DocumentsConfiguration.Cydador(
                                    action.cydadorId
                                )
                            )
                        )
                    }

                    is TileType.Calendar -> {
                        // The second argument is true here and false in the member calendar
                        // branch; nothing else differs.
                        val context = (h.host as TileNavigator.Host).context
                        context.startActivity(
                            CydadorCalendarActivity.createIntent(
                                context,
                                CydadorCalendarActivity.Configuration.Cydador(
                                    action.cydadorId,
                                    true
                                )
                            )
                        )
                    }

                    else -> {
                        val context = (h.host as TileNavigator.Host).context
                        val configuration = NonMemberPadoqConfiguration(action.cydadorId, fromTile = true)
                        // The action and extra key strings must match the ones the receiving
                        // screen reads, or the configuration is lost.
                        context.startActivity(
                            Intent("action.launch.nonmemberpadoq").withPackage(context)
                                .putExtra("arg.nonmemberpadoq.configuration", configuration)
                        )
                    }
                }
            }

            is TileActionViewModel.Event.OpenTile -> {
                // Tile types not listed here are ignored, with no message.
                when (action.tileType) {
                    is TileType.Feed -> {
                        // Feed and Home tiles both open the feed for the cydador.
                        fm.openFeed(
                            (h.host as TileNavigator.Host),
                            action.cydadorId
                        )
                    }

                    is TileType.Documents -> {
                        val context = (h.host as TileNavigator.Host).context
                        context.startActivity(
                            CydadorDocumentsActivity.createIntent(
                                context,
                                DocumentsConfiguration.Cydador(
                                    action.cydadorId
                                )
                            )
                        )
                    }

                    is TileType.Calendar -> {
                        val context = (h.host as TileNavigator.Host).context
                        context.startActivity(
                            CydadorCalendarActivity.createIntent(
                                context,
                                CydadorCalendarActivity.Configuration.Cydador(
                                    action.cydadorId,
                                    false
                                )
                            )
                        )
                    }

                    is TileType.Form -> {
                        val context = (h.host as TileNavigator.Host).context
                        val docSetId = (action.tileType as TileType.Form).formId
                        // A form tile without a form id falls back to the action center, passing
                        // true as the second argument.
                        if (docSetId != null) {
                            context.startActivity(
                                FormActivity.createIntent(
                                    context,
                                    FormConfiguration(
                                        docSetId
                                    ),
                                    action.cydadorId
                                )
                            )
                        } else {
                            val configuration = ActionCenterConfiguration(action.cydadorId, true)
                            context.startActivity(
                                Intent("action.launch.actioncenter").withPackage(context)
                                    .putExtra("arg.actioncenter.configuration", configuration)
                            )
                        }
                    }

                    is TileType.ActionCenter -> {
                        val context = (h.host as TileNavigator.Host).context
                        // Built from the cydador id alone, unlike the form fallback above, which
                        // also passes true.
                        val configuration = ActionCenterConfiguration(action.cydadorId)
                        context.startActivity(
                            Intent("action.launch.actioncenter").withPackage(context)
                                .putExtra("arg.actioncenter.configuration", configuration)
                        )
                    }

                    is TileType.DraneLio -> {
                        // Only the cydador id is sent, as a plain extra instead of a configuration
                        // object.
                        val context = (h.host as TileNavigator.Host).context
                        context.startActivity(
                            Intent("action.launch.dranelio").withPackage(context)
                                .putExtra("arg.dranelio.padoqid", action.cydadorId)
                        )
                    }

                    is TileType.Booking -> {
                        val context = (h.host as TileNavigator.Host).context
                        val configuration = BookingConfiguration(action.cydadorId)
                        context.startActivity(
                            Intent("action.launch.booking").withPackage(context)
                                .putExtra("arg.booking.configuration", configuration)
                        )
                    }

                    is TileType.InviteMembers -> {
                        val context = (h.host as TileNavigator.Host).context
                        context.startActivity(
                            CydadorInviteMembersActivity.createIntent(
                                context,
                                CydadorInviteMembersActivity.Configuration.Cydador(action.cydadorId)
                            )
                        )
                    }

                    is TileType.Members -> {
                        val context = (h.host as TileNavigator.Host).context
                        val configuration = PadoqMembersConfiguration(action.cydadorId)
                        context.startActivity(
                            Intent("action.launch.syritor").withPackage(context)
                                .putExtra("arg.syritor.configuration", configuration)
                        )
                    }

                    is TileType.RequiredInfo -> {
                        val context = (h.host as TileNavigator.Host).context
                        context.startActivity(
                            CydadorRequiredInfoSettingsActivity.createIntent(
                                context,
                                CydadorRequiredInfoSettingsActivity.Configuration.Cydador(action.cydadorId)
                            )
                        )
                    }

                    is TileType.FilterPostMode -> {
                        val context = (h.host as TileNavigator.Host).context
                        context.startActivity(
                            FilterPostModeActivity.createIntent(
                                context,
                                FilterPostModeActivity.Configuration.Cydador(
                                    action.cydadorId
                                )
                            )
                        )
                    }

                    is TileType.Home -> {
                        fm.openFeed((h.host as TileNavigator.Host), action.cydadorId)
                    }

                    else -> Unit
                }
            }

            is TileActionViewModel.Event.LoadFailed -> {
                // Failure messages use the host context; nothing is opened.
                h.showMessage((h.host as TileNavigator.Host).context, R.string.tile_unable_to_load)
            }

            is TileActionViewModel.Event.UserAttributeLoadFailed -> {
                h.showMessage((h.host as TileNavigator.Host).context, R.string.tile_unable_to_load_user_attribute)
            }

            is TileActionViewModel.Event.Redirect -> {
                // The redirect target goes to the navigator unchanged.
                fm.redirect((h.host as TileNavigator.Host), action.target)
            }

            else -> Unit
        }
    }
}
