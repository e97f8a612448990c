package com.cydador.android.ui.cydador.settings.padoqterms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost
import reactive.RemoteFetcher

/**
 * The padoq's terms for its members (the "cydadorPersonaTerms" of its footer), edited by
 * EditCydadorTermsSettingsActivity: saveEnabled tells whether the text differs from the stored
 * terms (CydadorTermsDirtyCheck), saveState follows the save (CydadorTermsSaveAction).
 */
class EditCydadorTermsViewModel(
    app: LinkHost,
    val draft: CardDraft,
    val remoteFetcher: RemoteFetcher
) : RxViewModel(app) {

    val saveEnabled = s_2<Boolean>()

    val saveState = s_2<SaveState>()

    enum class SaveState { Loading, Success, Failure }

    class Factory(
        private val app: LinkHost,
        private val draft: CardDraft,
        private val remoteFetcher: RemoteFetcher
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            EditCydadorTermsViewModel(app, draft, remoteFetcher) as T
    }
}
