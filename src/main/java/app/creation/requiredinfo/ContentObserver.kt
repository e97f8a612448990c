/*
 * Copies loaded content into the fragment's view model. The questions become the card list, and
 * timed becomes the empty flag. Null content leaves both unchanged.
 */
package app.creation.requiredinfo

import androidx.lifecycle.Observer
import app.quiz.Question as CardsContent

class ContentObserver(private val root: RequiredInfoFragment) : Observer<CardsContent?> {
    override fun onChanged(content: CardsContent?) {
        val viewModel = root.requiredInfoViewModel
        if (content != null) {
            // The questions are copied, so the card list does not share the content's own list.
            viewModel.cards.value = ArrayList(content.questions)
            viewModel.showEmpty.value = content.timed
        }
    }
}
