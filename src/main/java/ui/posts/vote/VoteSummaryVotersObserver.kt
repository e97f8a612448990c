/*
 * Shows the voters on the activity when a value arrives.
 */
package ui.posts.vote

import androidx.lifecycle.Observer
import app.model8.Order
import com.cydador.android.ui.posts.details.vote.VoteSummaryVotersActivity

class VoteSummaryVotersObserver(
    val activity: VoteSummaryVotersActivity,
) : Observer<Order?> {

    override fun onChanged(value: Order?) {
        // A null value is ignored, so the screen keeps what it last showed.
        value?.let(activity::showVoters)
    }
}
