/*
 * Keeps the required-info screen's draft, question list and result events as LiveData. The Factory
 * builds it from a single LinkHost.
 */
package requiredinfo2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.item.ParcelableItem
import app.links.LinkHost

class RequiredInfoViewModel(
        repository: LinkHost
) : RxViewModel(repository) {

    val cydadorModel: MutableLiveData<CardDraft> = MutableLiveData()

    val members = MutableLiveData<List<ParcelableItem>>()

    val resultEvents = MutableLiveData<Unit>()

    init {
        // Starts as an empty list, so observers get a non-null value before any questions are set.
        members.value = mutableListOf()
    }


    class Factory(
            private val linkHost: LinkHost
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked: any requested class receives a RequiredInfoViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RequiredInfoViewModel(
                        linkHost
                ) as T
    }
}
