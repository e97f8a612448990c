/*
 * Dispatches a tap on a tile menu item by the kind of Place the tile points at. Post, poll,
 * survey, event and vote actions without an origin go straight to the fragment's handleAction.
 * Those with an origin, and id listings with at most one id, go through the view model's
 * requestLaunch, and TileActionObserver handles the states that follow. Most other places start an
 * activity for the fragment's community, some only when alertState holds a persona. The fragment
 * must be attached, since most branches call requireContext.
 */
package app.cydador.tilemenu

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.intents.withPackage
import app.documents.CydadorDocumentsFragment
import app.intent.QrIntent
import community.leave.LeaveCommunityHandler
import app.link.Bookings
import app.link.CreatePost
import app.model6.Setting
import app.link.launchIntent
import app.links.CustomTabs
import app.location.model.Place
import zd.c_2 as IAdapter
import com.cydador.android.features.calendar.CydadorCalendarActivity
import com.cydador.android.ui.cydador.filter.FilterPostModeActivity
import com.cydador.android.ui.cydador.settings.documents.CydadorDocumentsActivity
import com.cydador.android.ui.cydador.settings.invite.CydadorInviteMembersActivity
import com.cydador.android.ui.cydador.settings.members.SyriTorListActivity
import com.cydador.android.ui.cydador.settings.requiredinfo.CydadorRequiredInfoSettingsActivity
import com.cydador.android.ui.cydador.wallet.CydadorWalletActivity
import com.cydador.android.ui.padoqs.category.PadoqsByCategoryActivity
import com.cydador.android.ui.padoqs.ids.PadoqsByIdsActivity
import com.vitastudent.my.R

class TileActionHandler(val that: TileMenuFragment): (View?, IAdapter<TileMenuItem>, TileMenuItem, Int) -> Boolean {
    override fun invoke(
            view: View?,
            adapter: IAdapter<TileMenuItem>,
            item: TileMenuItem,
            position: Int,
    ): Boolean {
        val tile = item.model
        // The when is a statement, so Place kinds not listed fall into the empty else branch
        // instead of failing.
        when (val action = tile.place) {
            is Place.Action.Post -> if (action.origin == null) {
                // An action with no origin is handled at once with a null payload; the same split
                // repeats for each Place.Action branch below.
                that.handleAction(action, null)
            } else {
                // With an origin set, the launch is left to the view model; when it emits
                // LeaveProceed for this action, TileActionObserver calls handleAction with that
                // state's payload.
                that.viewModel.requestLaunch(action)
            }

            is Place.Action.Poll -> if (action.origin == null) {
                that.handleAction(action, null)
            } else {
                that.viewModel.requestLaunch(action)
            }

            is Place.Action.Survey -> if (action.origin == null) {
                that.handleAction(action, null)
            } else {
                that.viewModel.requestLaunch(action)
            }

            is Place.Action.Event -> if (action.origin == null) {
                that.handleAction(action, null)
            } else {
                that.viewModel.requestLaunch(action)
            }

            is Place.Action.Vote -> if (action.origin == null) {
                that.handleAction(action, null)
            } else {
                that.viewModel.requestLaunch(action)
            }

            // Passes false as the second ObjectFilterConfiguration argument, while the Wallet
            // branch opens the same activity with the one-argument form.
            Place.PostFilter -> {
                that.startActivity(FilterPostModeActivity.createIntent(that.requireContext(),
                    FilterPostModeActivity.FilterConfiguration.ObjectFilterConfiguration(that.community, false)))
            }

            Place.Invite -> {
                that.startActivity(CydadorInviteMembersActivity.createIntent(that.requireContext(),
                    CydadorInviteMembersActivity.Configuration.FromCommunity(that.community)))
            }
            // Documents and Calendar are keyed by the community id, while Invite and Members
            // receive the whole community object.
            Place.Documents -> {
                that.startActivity(CydadorDocumentsActivity.createIntent(that.requireContext(),
                    CydadorDocumentsFragment.CydadorDocumentsConfig(that.community.id)))
            }
            Place.Calendar -> {
                that.startActivity(CydadorCalendarActivity.createIntent(that.requireContext(),
                    CydadorCalendarActivity.CalendarConfiguration
                        .SubjectConfiguration(that.community.id)))
            }
            // Persona, Create, Booking and ActionCenter start intents by action name, passed
            // through withPackage with the current context, and carry their configuration as an
            // extra.
            Place.Persona -> {
                val context = that.requireContext()
                val communityId = that.community.id
                that.startActivity(Intent("action.launch.dranelio").withPackage(context)
                        .putExtra("arg.dranelio.padoqid", communityId))
            }
            Place.Create -> {
                val context = that.requireContext()
                val configuration = CreatePost.Configuration(that.community, false)
                that.startActivity(Intent("action.launch.createpost").withPackage(context)
                        .putExtra("arg.createpost.configuration", configuration))
            }
            is Place.Listing.Ids -> {
                // Id listings split on size. With three ids, PadoqsByIdsActivity lists all of
                // them. With one id, or none, requestLaunch decides, and TileActionObserver's
                // Listing.Ids branch opens a quick view of the resulting target.
                val count = action.ids.size
                // A null placeId reaches the configuration as an empty string, not null.
                val pid = tile.placeId.orEmpty()
                if(count > 1) {
                    that.startActivity(
                        Intent(that.requireContext(), PadoqsByIdsActivity::class.java)
                            .putExtra("arg.padoqsbyids.configuration",
                                    PadoqsByIdsActivity.Configuration(pid, that.community.request, action.ids)))
                } else {
                    that.viewModel.requestLaunch(action)
                }
            }
            Place.Booking -> {
                val context = that.requireContext()
                that.startActivity(Intent("action.launch.booking").withPackage(context)
                        .putExtra("arg.booking.configuration",
                                Bookings(that.community.id)))
            }
            Place.ActionCenter -> {
                val context = that.requireContext()
                that.startActivity(Intent("action.launch.actioncenter").withPackage(context)
                        .putExtra("arg.actioncenter.configuration", Setting(that.community.id)))
            }
            Place.Maintenance -> {
                // This throws if leaveHandler's value is null.
                val qr = that.viewModel.leaveHandler.value
                // The dialog is keyed by the community's request, not its id.
                qr.showLeaveDialog(that.requireContext(), that.community.request)
            }
            Place.Profile -> {
                // The wallet needs a current persona; without one only a toast is shown, the same
                // one PersonaEditClickHandler uses.
                val persona = that.alertState
                if(persona != null) {
                    // QrIntent.create gets the key CYDADOR_MODEL with the community, and the
                    // persona is added afterwards as the ARG_MEMBER_MODEL extra.
                    val intent = QrIntent.create(that.requireContext(),
                        CydadorWalletActivity::class.java, "CYDADOR_MODEL",
                            that.community)
                    intent.putExtra("ARG_MEMBER_MODEL", persona)
                    that.startActivity(intent)
                } else {
                    Toast.makeText(that.requireContext(), R.string.cydador_tile_requires_current_persona,
                            Toast.LENGTH_SHORT).show()
                }
            }
            Place.Refresh -> {
                // resultHandler is assigned by TileStateObserver when the first OpenCommunity
                // state sets up the grid, so this branch relies on that state having arrived.
                that.resultHandler.launcher.launch()
            }
            is Place.UnknownPost -> {
                // Unknown post types only show a toast with the tile formatted into the message.
                // The Custom, Text and Url branches after it show an error or open the parsed URL
                // in a custom tab. A null Text value becomes an empty string.
                Toast.makeText(that.requireContext(), that.getString(
                        R.string.cydador_tile_unknown_post_type, tile), Toast.LENGTH_SHORT).show()
            }
            is Place.Custom -> that.showError(null, action.value)
            is Place.Text -> that.showError(action.value ?: "")
            is Place.Url -> CustomTabs.launch(
                that.requireContext(), Uri.parse(action.value), that.community.request)
            Place.Wallet -> {
                that.startActivity(FilterPostModeActivity.createIntent(that.requireContext(),
                    FilterPostModeActivity.FilterConfiguration.ObjectFilterConfiguration(that.community)))
            }
            Place.Members -> {
                that.startActivity(SyriTorListActivity.createIntent(that.requireContext(), that.community))
            }
            Place.RequiredInfo -> {
                // With a persona the screen gets the member's data, and without one only the
                // community id; unlike Profile, a missing persona does not block it.
                val persona = that.alertState
                val configuration = if(persona != null) {
                    CydadorRequiredInfoSettingsActivity.Configuration.ItemConfiguration(that.community, persona.toMember())
                } else {
                    CydadorRequiredInfoSettingsActivity.Configuration.TextConfiguration(that.community.id)
                }
                that.startActivity(CydadorRequiredInfoSettingsActivity.createIntent(that.requireContext(),
                        configuration))
            }
            is Place.Listing.Category -> {
                // Category listings pass the community request and the category value, with no
                // count check like the one for id listings.
                that.startActivity(Intent(that.requireContext(), PadoqsByCategoryActivity::class.java)
                        .putExtra("arg.padoqsbycategory.configuration", PadoqsByCategoryActivity.Configuration(
                                that.community.request,
                                action.value)))
            }
            is Place.Link -> {
                // Uses the same dranelio action and padoqid extra as the Persona branch, adding
                // the link's value as the persona name.
                val personaName = action.value
                that.startActivity(
                    launchIntent("action.launch.dranelio",
                    that.requireContext(), "arg.dranelio.padoqid", that.community.id,
                    "arg.dranelio.personaname", personaName))
            }
            else -> {}
        }
        // Returns true whichever branch ran, the empty else included, so every tap counts as
        // handled.
        return true
    }

}
