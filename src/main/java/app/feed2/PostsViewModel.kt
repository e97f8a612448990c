/*
 * Loads the posts for a card draft's author and tracks when the page is ready to show them.
 * loadPosts publishes the draft, streams the author's paged data into filterLiveData, and
 * subscribes to the posts query on the io scheduler. Readiness needs two flags. The posts query
 * sets configReceived whether it succeeds or fails, and ReadyStateObserver sets
 * permissionsReceived from outside.
 */
package app.feed2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost
import app.model7.Conversation
import app.cydador.repository.PagedCydadorFetcher
import app.posts.actions.PostActions
import app.query.QueryService
import app.query.Result
import app.question.mapping.toDomainEvent
import app.resource.ResourceStreams
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PostsViewModel(config: LinkHost, private val postsRepository: QueryService, private val postsFactory: PostActions.Factory, private val userRepository: PagedCydadorFetcher) : RxViewModel(config)
{
	var permissionsReceived = false
	var configReceived = false
	val modelLiveData = MutableLiveData<CardDraft>()
	val filterLiveData = MutableLiveData<Conversation>()
	private val postsAndConfigLiveData = MutableLiveData<Result>()
	/**
	 * A read-only view of the posts results, so only this model can publish them.
	 */
	val postsLiveData : LiveData<Result> = postsAndConfigLiveData
	val errorLiveData = MutableLiveData<Throwable>()
	val readyLiveData = MutableLiveData<Boolean>().apply { value = false }

	/**
	 * Built on the first read of value, using this model's disposables.
	 */
	val lazyPostsSource = lazy { postsFactory.build(disposables) }

	// Ready only once both the permissions and the posts have arrived
	fun updateState()
	{
		// postValue lets the io-thread callbacks in loadPosts call this.
		readyLiveData.postValue(permissionsReceived && configReceived)
	}

	fun loadPosts(cardDraft: CardDraft)
	{
		modelLiveData.value = cardDraft
		// A null author is queried with an empty id.
		val id = cardDraft.author ?: ""
		disposables += ResourceStreams.dataStream(userRepository.fetchPagedPadoqs(id)).subscribeOn(Schedulers.io()).subscribe {
			filterLiveData.postValue(it?.toDomainEvent())
		}
		// This uses setValue, so loadPosts must run on the main thread; it clears any earlier
		// error before the reload.
		errorLiveData.value = null
		disposables += postsRepository.load(modelLiveData.value!!.author).subscribeOn(Schedulers.io()).subscribeBy(
		{
			errorLiveData.postValue(it)
			configReceived = true
			updateState()
		}, onNext = {
			postsAndConfigLiveData.postValue(it)
			configReceived = true
			updateState()
		})
	}

	class PostsViewModelFactory(private val dispatchers: LinkHost, private val repository: QueryService, private val postsFactory: PostActions.Factory, private val configRepository: PagedCydadorFetcher) : ViewModelProvider.Factory
	{
		override fun <T : ViewModel?> create(modelClass: Class<T>): T = PostsViewModel(dispatchers, repository, postsFactory, configRepository) as T
	}
}
