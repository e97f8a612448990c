/*
 * Loads the topic list and the account's current subscriptions together and publishes the result
 * as InitState; update progress is published separately as UpdateState, which the update handler
 * classes post into. Both states are set with postValue, because loading runs on the io scheduler.
 * subscribedTopics keeps the latest subscription list from a load or from a successful update.
 */
package app.notifications.topics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseViewModel
import app.filter.AccountHolder
import app.filter.ConfigHolder
import app.network.ErrorHandler
import deps.BaseViewModelDeps
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import logging.Logger
import notification.PushSetting
import notification.StringPair
import rxjava.ext.subscribeObservableBy

class NotificationTopicsViewModel(
    baseDeps: BaseViewModelDeps,
    errorHandler: ErrorHandler,
    private val topicsProvider: ConfigHolder,
    private val subscribedTopicsProvider: AccountHolder,
    val updateProvider: AccountHolder
) : BaseViewModel(baseDeps, errorHandler) {

    sealed class InitState {
        object Loading : InitState()
        object Failure : InitState()
        data class Success(val topics: List<SubscribableTopic>) : InitState()
    }

    enum class UpdateState {
        Loading, Failure, Success
    }

    private val mutableInitState = MutableLiveData<InitState>()
    val initState: LiveData<InitState> = mutableInitState

    /**
     * Internal rather than private so the consumer and handler classes can post update states.
     */
    internal val mutableUpdateState = MutableLiveData<UpdateState>()
    val updateState: LiveData<UpdateState> = mutableUpdateState

    /**
     * Null until a load's zip function runs; it is set there before Success is posted.
     */
    internal var subscribedTopics: List<PushSetting>? = null

    init {
        // Loading starts at creation, so the first observer may already see Loading or a result.
        loadTopics()
    }

    fun loadTopics() {
        disposables.add(
            Single.zip(
                topicsProvider.source.getProfileTypes(),
                subscribedTopicsProvider.source.getProfiles()
            ) { topics: List<StringPair>, subscribed: List<PushSetting> ->
                subscribedTopics = subscribed

                // A topic is subscribed when any setting's key equals the topic's first value; for
                // example, topics with first values a and b and one setting keyed b give false for
                // a and true for b.
                topics.map { topic ->
                    SubscribableTopic(
                        topic,
                        subscribed.isNotEmpty() && subscribed.any { it.key == topic.first })
                }
            }.doOnSubscribe {
                // Posts Loading at subscription time, before either source is queried; subscribeOn
                // moves the queries to the io scheduler.
                mutableInitState.postValue(InitState.Loading)
            }.subscribeOn(Schedulers.io())
                .subscribeObservableBy(onError = {
                    Logger.error(it, "Failed to get topics and subscribed topics")
                    logger.handle(it)
                    mutableInitState.postValue(InitState.Failure)
                }, onSingleValue = {
                    mutableInitState.postValue(InitState.Success(it))
                })
        )
    }

    class NotificationTopicsViewModelFactory(
        private val baseDeps: BaseViewModelDeps,
        private val apiService: ErrorHandler,
        private val topicsProvider: ConfigHolder,
        private val subscribedTopicsProvider: AccountHolder,
        private val updateProvider: AccountHolder
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NotificationTopicsViewModel(
                baseDeps,
                apiService,
                topicsProvider,
                subscribedTopicsProvider,
                updateProvider
            ) as T
        }
    }
}
