package com.cydador.android.ui.main.explore

import android.view.View
import app.cards.draft.CardDraft
import com.vitastudent.my.R

/**
 * A tap on a padoq of an explore section: as with a search result, the tapped avatar is kept for
 * the shared transition and the padoq is opened through the view model's membership check.
 */
class ExploreGroupCallback(private val fragment: ExploreFragment) {
    fun onPadoqClicked(view: View, card: CardDraft) {
        fragment.searchResultImage = view.findViewById(R.id.nav_esr_image)
        fragment.viewModel.loadPadoqs(card)
    }
}
