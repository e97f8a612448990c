/*
 * On click, sends the stored rating count to the view's vote callback, or 0 when none is stored.
 */
package poll

import android.view.View
import app.model8.Selection
import com.cydador.android.ui.posts.media.poll.PostRateItemView

class RateItemVoteListener(val rateItemView: PostRateItemView, val rateState: Selection.SingleChoice): View.OnClickListener {
    override fun onClick(v: View?) {
        rateItemView.onVoteClicked?.invoke(rateState.count ?: 0)
    }
}
