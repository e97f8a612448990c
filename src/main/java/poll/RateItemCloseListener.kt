/*
 * Forwards clicks to the rate item view's close callback, if one is set.
 */
package poll

import android.view.View
import com.cydador.android.ui.posts.media.poll.PostRateItemView

class RateItemCloseListener(val rateItemView: PostRateItemView): View.OnClickListener {
    override fun onClick(v: View?) {
        rateItemView.onCloseClicked?.invoke()
    }
}
