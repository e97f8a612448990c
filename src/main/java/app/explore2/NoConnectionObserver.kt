package app.explore2

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui2.visible
import com.cydador.android.core.ui.views.animation.AnimatedInformationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R

internal class NoConnectionObserver(private val fragment: ExploreFragment) : Observer<Unit?> {
    /**
     * Shows the lost-connection message with the create button hidden and stops the spinner. It
     * also empties the cydador list so no stale items remain behind the message.
     */
    override fun onChanged(t: Unit?) {
        fragment.requireView().findViewById<AnimatedInformationView>(R.id.aiv_ef_no_padoqs)
                .update("lottieanimations/spaceman.json",
                        fragment.getString(R.string.lost_connection),
                        fragment.getString(R.string.internet_try_again))
        fragment.requireView().findViewById<PaletteSolidGradientButton>(R.id.psgb_ef_create_cydador).visibility = View.GONE
        fragment.requireView().findViewById<LinearLayout>(R.id.ll_ef_no_padoqs).visible()
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_ef_refresh).isRefreshing = false
        fragment.cydadorMapperFactory.f()
    }
}
