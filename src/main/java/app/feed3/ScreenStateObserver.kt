/*
 * Turns each UI state into effects on the home feed, in the order written: a no-internet message
 * on a sync error, a red retry banner on a general error, a launch for a given cydador, a
 * membership-pending dialog, and the progress indicator. One state can trigger several of these,
 * and a null state is ignored. A null loading flag hides the progress, like false.
 */
package app.feed3

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import banner.Banner
import app.intents.withPackage
import app.model6.Token
import com.vitastudent.my.R

class ScreenStateObserver(private val fragment: HomeFeedFragment) : Observer<Any?> {
    override fun onChanged(state: Any?) {
            state as FeedViewModel2.CydadorUiState?
            if (state != null) {
                if (state.syncError != null) {
                    fragment.showMessage(R.string.core_no_internet)
                }

                if (state.error != null) {
                    val banner = Banner.Builder(fragment.requireContext())
                    banner.message = fragment.getString(R.string.error_try_again)
                    banner.backgroundColor = b0.b_2.b(fragment.requireContext(), R.color.reaction_red)
                    banner.show()
                }

                state.cydador?.let {
                    // navigate to new cydador
                    val cydadorContext: Context = fragment.requireContext()
                    // Only the cydador's author goes into the launch configuration.
                    val cydadorConfig = Token(it.author)

                    val opencirlceIntent = Intent("action.launch.padoqview").withPackage(cydadorContext)
                    opencirlceIntent.putExtra("arg.padoqview.configuration", cydadorConfig)
                    // Request code 291 identifies this launch when its result returns to the
                    // fragment.
                    fragment.startActivityForResult(opencirlceIntent, 291)
                }

                // Each state that carries a message builds and shows a new dialog.
                if (state.message != null) {
                    // notify user that their membership is pending
                    val dialogBuilder = d3.g_2.a_2(fragment.requireContext())
                    dialogBuilder.p(R.string.core_cydador_membership_pending_title)
                    // The state's message is passed with the content string resource.
                    dialogBuilder.c(R.string.core_cydador_membership_pending_content, state.message)
                    dialogBuilder.n(R.string.ok)
                    d3.g_2(dialogBuilder).show()
                }

                // show or hide progress
                fragment.setProgressVisible(state.loading == true)
            }
        }
}
