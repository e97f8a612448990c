/*
 * Exposes category-selection state as LiveData. At construction the avatar stream and clock.api
 * listings are fed, with StateMapper, into one source. That source is subscribed with a
 * loading-start consumer, CategoriesLoadErrorHandler and PostValueFunction, and the returned
 * handle is passed to disposables. Observers read state, which is the same object as mutableState
 * under a read-only type.
 */
package app.categoryselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.ErrorHandler
import f.Clock
import post.photos.model.Album
import app.feedback.BaseViewModel
import app.persona.PersonaRepository
import app.avatar.AvatarRepository

class SelectionViewModel(
    repository: PersonaRepository,
    errorHandler: ErrorHandler,
    clock: Clock,
    avatarRepository: AvatarRepository
) : BaseViewModel(repository, errorHandler) {

    /**
     * This is public and mutable, so any holder of the view model can post states too; state is a
     * read-only view of this same instance.
     */
    val mutableState = MutableLiveData<State>()

    val state: LiveData<State> = mutableState

    init {
        // Combine both sources into one state and post it; loading is signalled on subscribe.
        val source = cx.v_2.B(
            avatarRepository.observe(),
            clock.api.getListings(),
            StateMapper
        )
            .w(ey.a_2.c)
        val loadingStart = LoadingStartConsumer<disposables.Subscription>(this)
        val disposable = dy.e_2.f(
            tx.g_2(source, loadingStart),
            CategoriesLoadErrorHandler(
                this,
                errorHandler
            ),
            PostValueFunction(mutableState)
        )
        disposables.b(disposable)
    }

    sealed class State {
        object Loading : State()

        /**
         * Equality and hash use both nullable fields. With items null and total 5, hashCode gives
         * 31 * 0 + 5 = 5.
         */
        class Content(val items: List<Album>?, val total: Int?) : State() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is Content) return false

                if (items != other.items)
                    return false

                if (total != other.total)
                    return false

                return true
            }

            override fun hashCode(): Int {
                var result = items?.hashCode() ?: 0

                result = 31 * result + (total?.hashCode() ?: 0)

                return result
            }

            override fun toString(): String {
                return "\u2588\u2588"
            }
        }

        object Empty : State()
    }

    class ViewModelFactory(
        val errorHandler: ErrorHandler,
        val repository: PersonaRepository,
        val clock: Clock,
        val avatarRepository: AvatarRepository
    ) :
        ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds a SelectionViewModel, so a request for any other
         * class fails where the unchecked result is used. The fields are passed in a different
         * order from their declaration.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            val viewModel = SelectionViewModel(
                repository,
                errorHandler,
                clock,
                avatarRepository
            )

            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }
}
