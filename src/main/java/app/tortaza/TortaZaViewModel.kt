package app.tortaza

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.CalendarApi2
import api.ContentApi
import app.event.Sections
import config.Clock
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The reactions of one post (postUrl): the likes and dislikes, each reacting persona's avatar taken
 * from the stored personas where one is stored, and whether the anonymous rows show (the app's
 * settings).
 */
class TortaZaViewModel(
    val postUrl: String,
    val posts: CalendarApi2,
    val personas: ContentApi,
    val settings: Clock
) : ViewModel() {

    sealed class ReactionsState {
        object LoadingState : ReactionsState()
        object ErrorState : ReactionsState()
        data class LoadedState(
            val reactions: Sections,
            val showAnonymous: Boolean,
            val showPersona: Boolean
        ) : ReactionsState()
    }

    val state = MutableLiveData<ReactionsState>()

    val disposables = CompositeDisposable()

    /** Loads the reactions again; the state goes through LoadingState to LoadedState or ErrorState. */
    fun load() {
        state.value = ReactionsState.LoadingState
        disposables.add(
            posts.getReactions(postUrl)
                .flatMap { reactions ->
                    val ids = (reactions.likedSections + reactions.dislikedSections).mapNotNull { it.key }
                    settings.fetchSettings().flatMap { config ->
                        personas.getContentsByIds(ids).firstOrError()
                            .map(ReactionsByKeyMapper)
                            .map(ReactionUsersNameMerger(reactions, config))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state.value = it }, { state.value = ReactionsState.ErrorState })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory(
        val postUrl: String,
        val posts: CalendarApi2,
        val personas: ContentApi,
        val settings: Clock
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TortaZaViewModel(postUrl, posts, personas, settings) as T
    }
}
