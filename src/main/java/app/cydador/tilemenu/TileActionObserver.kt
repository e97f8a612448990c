/*
 * Reacts to TileMenuViewModel.LeaveState emissions for the tile menu fragment. Progress is visible
 * only while the state is LeaveReady. LeaveDismissed shows the tile_unable_to_load toast, and
 * LeaveLaunchCommunity opens the non-member feed for the state's community. LeaveProceed completes
 * a launch that TileActionHandler passed to requestLaunch; states outside these only toggle
 * progress.
 */
package app.cydador.tilemenu

import android.content.Intent
import androidx.lifecycle.Observer
import app.intents.withPackage
import app.link.QuickViewConfig
import app.link.ViewModelState
import app.location.model.Place
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import com.vitastudent.my.R

class TileActionObserver<T>(val that: TileMenuFragment): Observer<T> {
    override fun onChanged(state: T) {
        that.setProgressVisible(state == TileMenuViewModel.LeaveState.LeaveReady)
        when(state) {
            TileMenuViewModel.LeaveState.LeaveDismissed -> {
                that.showToastRes(R.string.tile_unable_to_load)
            }
            is TileMenuViewModel.LeaveState.LeaveLaunchCommunity -> {
                // ViewModelState is built from the state's community with false and then true as
                // its flags.
                that.startActivity(
                        NonMemberCydadorFeedActivity.createIntent(
                                that.requireContext(),
                                ViewModelState(state.community, false, true)))
            }
            is TileMenuViewModel.LeaveState.LeaveProceed -> {
                // A LeaveProceed carrying any action other than a Place.Action or a
                // Place.Listing.Ids throws IllegalArgumentException.
                when(state.action) {
                    is Place.Action -> {
                        that.handleAction(state.action as Place.Action, state.payload)
                    }
                    is Place.Listing.Ids -> {
                        val context = that.requireContext()
                        // Opens the quick view for the state's target through a padoqview intent,
                        // the case TileActionHandler hands over for lists of at most one id.
                        val configuration = QuickViewConfig(state.target)
                        that.startActivity(Intent("action.launch.padoqview").withPackage(context)
                                .putExtra("arg.padoqview.configuration", configuration))
                    }
                    else -> throw IllegalArgumentException("This action type required tribeo " +
                            "membership check is not handled in tribeo tile menu: ${state.action}")
                }
            }
        }
    }

}
