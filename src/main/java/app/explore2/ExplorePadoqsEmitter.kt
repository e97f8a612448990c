/*
 * Builds a paged result from the cards plus the settings' ad settings and notification flag, and
 * passes it to the combined live data's l.
 */
package app.explore2

import app.cards.draft.CardDraft
import livedata.CombinedLiveData
import app.settings.AppSettings

class ExplorePadoqsEmitter(
    private val padoqsLiveData: CombinedLiveData<ExploreViewModel.PagedResult?>) : (List<CardDraft>?, AppSettings?) -> Unit {

    fun emitPadoqs(padoqs: List<CardDraft>?, settings: AppSettings?) {
        // Emits nothing while either input is still null.
        if (padoqs != null && settings != null) {
            padoqsLiveData.l(ExploreViewModel.PagedResult(padoqs, settings.adSettings, settings.notificationsEnabled))
        }
    }

    override fun invoke(padoqs: List<CardDraft>?, settings: AppSettings?) = emitPadoqs(padoqs, settings)
}
