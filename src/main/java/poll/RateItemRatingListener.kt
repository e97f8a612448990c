/*
 * Stores each rating change as the chosen count and enables the rate item's submit button.
 */
package poll

import android.widget.RatingBar
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.posts.media.poll.PostRateItemView
import com.vitastudent.my.R.id as ViewIds
import app.model8.Selection
import kotlin.math.roundToInt

class RateItemRatingListener(val rateItemView: PostRateItemView, val rateState: Selection.SingleChoice) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // roundToInt rounds halves up, so 3.5 stars gives 4. The change is stored even when
        // fromUser is false.
        rateState.count = rating.roundToInt()
        val submitBtn: PaletteSolidGradientButton = rateItemView.findViewById(ViewIds.btn_lpair_submit)
        submitBtn.isEnabled = true
    }
}
