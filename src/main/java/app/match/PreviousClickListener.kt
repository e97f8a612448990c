/*
 * When clicked, saves the carousel's current page in resumePosition on the match view and then
 * moves the carousel back by one page.
 */
package app.match

import android.view.View
import com.cydador.android.ui.main.match.MatchView

class PreviousClickListener(val matchView: MatchView) : View.OnClickListener {
    override fun onClick(view: View) {
        with(matchView) {
            resumePosition = binding.carousel.currentItem
            binding.carousel.apply {
                currentItem -= 1
            }
        }
    }
}
