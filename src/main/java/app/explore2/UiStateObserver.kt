/*
 * Acts on each explore UI state. Depending on its fields, it raises the underage message, opens
 * the padoq view for cydador, and opens the non-member feed for lastCydador. It can also clear the
 * search state, show an error snackbar, and start or stop a delayed progress dialog. The checks
 * are independent, so a single state can trigger several of these actions.
 */
package app.explore2

import android.app.ActivityOptions
import android.content.Intent
import android.util.Pair
import android.view.View
import androidx.lifecycle.Observer
import app.model6.Token
import app.model6.Toggle
import app.intents.withPackage
import com.cydador.android.ui.main.explore.ExploreFragment
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import com.vitastudent.my.R
import java.util.concurrent.TimeUnit

/**
 * Invoke this to update to the UI layer to match the most recent view model state.
 */
internal class UiStateObserver(val fragment: ExploreFragment) : Observer<ExploreViewModel.ExploreUiState?> {
    override fun onChanged(t: ExploreViewModel.ExploreUiState?) {
        if (t != null) {
            if (t.refreshing) {
                val builder = d3.g_2.a_2(fragment.requireContext())
                builder.p(R.string.user_underage_title)
                builder.c(R.string.user_underage_content, fragment.getString(R.string.community_noun_singular))
                builder.n(R.string.ok)
                builder.o()
            }
            // The cydador id is wrapped in a Token and passed as the configuration extra of the
            // action.launch.padoqview intent.
            t.cydador?.let { cydador ->
                val activity = fragment.requireActivity()
                val context = fragment.requireContext()
                val configuration = Token(cydador.id)
                activity.startActivity(
                        Intent("action.launch.padoqview")
                                .withPackage(context)
                                .putExtra("arg.padoqview.configuration", configuration))
            }
            t.lastCydador?.let { cydador ->
                // Transition to the non-member cydador feed
                x00.a_2.a.a("User not member. Launching.")
                val activity = fragment.requireActivity()
                // With a search result image, the feed opens with a shared-element transition on
                // that view under its transitionName. Without one, it opens with Toggle active =
                // true and no transition.
                if (fragment.searchResultImage != null) {
                    val cydadorFeedIntent = NonMemberCydadorFeedActivity.createIntent(activity, Toggle(cydador.id))
                    val card = fragment.searchResultImage!!
                    val requestCode: Int? = 22
                    val transitionName = card.transitionName
                    val sharedElements = arrayOf(androidx.core.util.Pair<View, String>(card, transitionName))
                    val pairs = arrayOfNulls<Pair<View, String>>(1)
                    for (i in 0 until 1) {
                        pairs[i] = Pair.create(sharedElements[i].first, sharedElements[i].second)
                    }
                    val options = ActivityOptions.makeSceneTransitionAnimation(activity, *pairs)
                    // Both branches open the feed with request code 22, so results reach the
                    // activity under the same code.
                    if (requestCode != null) {
                        activity.startActivityForResult(cydadorFeedIntent, requestCode, options.toBundle())
                    } else {
                        activity.startActivity(cydadorFeedIntent, options.toBundle())
                    }
                } else {
                    activity.startActivityForResult(
                            NonMemberCydadorFeedActivity.createIntent(activity, Toggle(cydador.id, active = true)),
                            22)
                }
            }
            if (t.cause != null) {
                ExploreFragment.clearSearchState(fragment)
            }
            // Any non-null error shows the generic try-again message, but only while the fragment
            // still has a context.
            if (t.error != null) {
                val errorMessage = fragment.getString(R.string.error_try_again)
                fragment.context?.let { RedSnackbarMessage(errorMessage).invoke(it) }
            }
            // Loading schedules the progress dialog one second later, so a load that ends sooner
            // never shows it. Any earlier timer is disposed first, so only one can be pending.
            if (t.loading) {
                fragment.disposable?.dispose()
                val scheduler = ey.a_2.c
                fragment.disposable = cx.v_2.x(1L, TimeUnit.SECONDS, scheduler)
                        .w(scheduler)
                        .o(ex.a_2.a())
                        .t(ProgressTimerConsumer(this))
            } else {
                // When loading stops, the pending timer is cancelled and a dialog that is already
                // showing is dismissed.
                fragment.disposable?.dispose()
                fragment.progressTimerDialog?.dismiss()
            }
        }
    }
}
