/*
 * Holds one question in state, which SurveyAnswerClickHandler sets once the avatars are in and
 * SurveyQuestionObserver copies into the adapter.
 */
package surveysummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.links.LinkHost
import app.model8.Section
import app.sync3.Syncer

/** One survey question's summary: the question, republished once its respondents' avatars are in. */
class SurveyQuestionViewModel(
    linkHost: LinkHost,
    val syncer: Syncer
) : RxViewModel(linkHost) {

    /**
     * It is set through value, so the update must happen on the main thread.
     */
    val state = MutableLiveData<Section>()

    class SurveyQuestionViewModelFactory(
        private val linkHost: LinkHost,
        private val syncer: Syncer
    ) : ViewModelProvider.Factory {
        // The requested class is not checked, so any class asked for gets this view model.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SurveyQuestionViewModel(linkHost, syncer) as T
    }
}
