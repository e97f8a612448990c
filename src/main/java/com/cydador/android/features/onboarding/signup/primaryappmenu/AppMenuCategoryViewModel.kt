package com.cydador.android.features.onboarding.signup.primaryappmenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import app.feedback.BaseViewModel
import app.maintenance.model.ContentItem
import app.network.ErrorHandler
import feed.MessageFeed
import io.reactivex.Completable
import io.reactivex.Scheduler
import persona.PersonaRepository
import user.UserProfile
import userops.ProfileQueryFactory

/**
 * The user-group step: loads the app menu's categories (and the user, whose source is the category
 * chosen so far), and stores the category the user picks.
 */
class AppMenuCategoryViewModel(
    private val repository: ProfileQueryFactory,
    questionRepository: ProfileQueryFactory,
    private val feed: MessageFeed,
    sectionRepository: PersonaRepository,
    errorHandler: ErrorHandler
) : BaseViewModel(sectionRepository, errorHandler) {

    sealed class State {
        class Success(val items: List<ContentItem>) : State()
        object Error : State()
    }

    /** The schedulers the fragment subscribes on (io) and observes on (main). */
    class Schedulers(private val source: PersonaRepository) {
        fun io(): Scheduler = source.io
        fun main(): Scheduler = source.main
    }

    /** Stores the chosen category as the user's primary app menu. */
    class CategoryRepository(private val profiles: ProfileQueryFactory) {
        fun updateUserCategory(title: String?): Completable = profiles.store.removeItem(title!!)
    }

    class UpdateCategoryUseCase(val repository: CategoryRepository)

    val schedulers = Schedulers(sectionRepository)
    val updateCategoryUseCase = UpdateCategoryUseCase(CategoryRepository(questionRepository))

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    private val mutableCompleted = MutableLiveData<Unit>()
    val completed: LiveData<Unit> = mutableCompleted

    /** The signed-in user, once loaded; null until then or when it can't be read. */
    var user: UserProfile? = null

    init {
        retry()
    }

    /** Loads the user, then the categories; a failed category load posts Error. */
    fun retry() {
        disposables.add(
            repository.load()
                .doOnSuccess { user = it }
                .ignoreElement()
                .onErrorComplete()
                .andThen(MessageFeed.observeMessages(feed))
                .subscribeOn(schedulers.io())
                .subscribe({ mutableState.postValue(State.Success(it)) }, { error ->
                    logger.handle(error)
                    mutableState.postValue(State.Error)
                })
        )
    }

    fun onUpdateError(error: Throwable) {
        logger.handle(error)
        mutableState.postValue(State.Error)
    }

    fun onUpdateComplete() {
        mutableCompleted.postValue(Unit)
    }

    class Factory(
        private val repository: ProfileQueryFactory,
        private val questionRepository: ProfileQueryFactory,
        private val feed: MessageFeed,
        private val sectionRepository: PersonaRepository,
        private val errorHandler: ErrorHandler,
        @Suppress("unused") private val avatarRepository: AvatarRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AppMenuCategoryViewModel(repository, questionRepository, feed, sectionRepository, errorHandler) as T
    }
}
