/*
 * Keeps LiveData for a feed screen and runs two RxJava jobs, both keyed by the author of the draft
 * currently held in postState. fetchPost loads one item and reports it through resultState,
 * loadingState, offlineState or errorState. fetchPosts hands the author to postRepository and
 * reports the outcome through completionState or loadErrorState. postState must be set before
 * either call, because both read it with a non-null assertion. Each subscription is added to
 * disposables so it ends with the view model.
 */
package app.feed2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.drawer.isNetworkError
import app.links.LinkHost
import app.membership2.Group2
import app.network.ErrorHandler
import app.cydador.repository.CydadorFetcher
import app.persona.PersonaRepository
import app.work2.WorkObserver
import rxjava.ext.subscribeCompletableBy

class FeedViewModel(
	rxSchedulers: LinkHost,
	analytics: PersonaRepository,
	val errorReporter: ErrorHandler,
	val postRepository: WorkObserver,
	val dataLoader: CydadorFetcher
) : RxViewModel(rxSchedulers) {
	val postState: MutableLiveData<CardDraft> = MutableLiveData()
	val resultState: MutableLiveData<Group2> = MutableLiveData()
	val loadingState: MutableLiveData<Boolean> = MutableLiveData()
	val errorState: MutableLiveData<Throwable> = MutableLiveData()
	val offlineState: MutableLiveData<Unit> = MutableLiveData()
	val completionState: MutableLiveData<Boolean> = MutableLiveData()
	val loadErrorState: MutableLiveData<Throwable> = MutableLiveData()

	fun fetchPost() {
		// These are reset with a synchronous set, which LiveData allows only on the main thread,
		// so the previous error or offline signal is gone before loading is shown.
		errorState.value = null
		offlineState.value = null
		loadingState.value = true
		disposables.add(
			dataLoader.fetchCydador(postState.value!!.author)
				.w(ey.a_2.c)
				.t {
						// Only non-null arguments are acted on, so a callback with both present
						// would post a result and an error.
						post, error ->
					if (post != null) {
						loadingState.postValue(false)
						resultState.postValue(post)
					}
					if (error != null) {
						// Network failures raise the offline signal instead of an error, and
						// loading is cleared in both cases.
						if (error.isNetworkError()) {
							offlineState.postValue(Unit)
						} else {
							errorState.postValue(error)
						}
						loadingState.postValue(false)
					}
				}
		)
	}
	/**
	 * collapse is passed as true. When the work completes, true is posted to completionState; any
	 * error is logged, passed to errorReporter and posted to loadErrorState.
	 */
	fun fetchPosts() {
		loadErrorState.value = null
		disposables.add(
			postRepository.enqueueAndObserve(
				postState.value!!.author,
				id = null,
				role = null,
				collapse = 1 != 0
			)
				.h(kx.a_2.d,
					kx.a_2.d,
					kx.a_2.c,
					{ completionState.postValue(1 != 0) },
					kx.a_2.c,
					kx.a_2.c)
				.subscribeCompletableBy({ e -> x00.a_2.a.e(
						e,
						"Failed to load posts"
					)
					errorReporter.handle(e)
					loadErrorState.postValue(e) })
		)
	}
	/**
	 * Ignores modelClass and always builds a FeedViewModel, so the unchecked cast holds only when
	 * FeedViewModel is requested.
	 */
	@Suppress("UNCHECKED_CAST")
	class Factory(
		val rxSchedulers: LinkHost,
		val analytics: PersonaRepository,
		val errorReporter: ErrorHandler,
		val postRepository: WorkObserver,
		val dataLoader: CydadorFetcher
	) : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return FeedViewModel(
				rxSchedulers,
				analytics,
				errorReporter,
				postRepository,
				dataLoader
			) as T
		}
	}
}
