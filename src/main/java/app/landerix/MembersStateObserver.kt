/*
 * On each profile update, applies the profile palette to the subtitle, the link and the three
 * buttons. It then builds the invite link from the profile author and posts it to linkText, where
 * LinkTextObserver displays it.
 */
package app.landerix

import android.view.View
import androidx.lifecycle.Observer
import app.cards.draft.CardDraft

class MembersStateObserver(private val fragment: CreateCydadorLandeRixFragment) : Observer<CardDraft> {

    override fun onChanged(profile: CardDraft) {
        val model = profile.palette
        fragment.binding!!.scrollView.overScrollMode = View.OVER_SCROLL_NEVER

        // Text colors are skipped while the fragment has no context.
        fragment.context?.let { TextColorAction(fragment, model)(it) }
        fragment.binding!!.content.addMoreButton.applyPalette(model)
        fragment.binding!!.content.laterButton.applyPalette(model)
        fragment.binding!!.content.inviteButton.applyPalette(model)

        fragment.viewModel.linkText.postValue("invite.example/${profile.author}")
    }
}
