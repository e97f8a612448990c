/*
 * Holds the avatar id list for the selection screen as LiveData. The list is filled by a
 * subscription set up in init, which runs AvatarListLoader on each settings emission once
 * AvatarTypeFlagMapper has been applied, with both built for the same type. The nested factory
 * builds the view model from the same five dependencies.
 */
package app.avatars.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import app.codec.PayloadCodec
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import app.persona.PersonaRepository
import com.cydador.android.core.IdentityType
import rxjava.ext.subscribeFlowableBy

class AvatarSelectionViewModel(
    personaRepository: PersonaRepository,
    errorHandler: ErrorHandler,
    provider: PayloadCodec,
    type: IdentityType,
    avatarRepository: AvatarRepository
) : BaseViewModel(personaRepository, errorHandler) {

    /**
     * Public and mutable so that AvatarListLoader can post into it; the UI observes avatarIds, the
     * read-only view of the same object.
     */
    val _avatarIds = MutableLiveData<List<Int>>()
    val avatarIds: LiveData<List<Int>> = _avatarIds

    init {
        avatarRepository
            .observeSettings()
            .w(ey.a_2.c)
            .o(AvatarTypeFlagMapper(type))
            .subscribeFlowableBy(onNext = AvatarListLoader(this, type, provider))
            .let { disposables.add(it) }
    }

    class AvatarSelectionViewModelFactory(
        private val session: PersonaRepository,
        private val settings: ErrorHandler,
        private val storage: PayloadCodec,
        private val type: IdentityType,
        private val userSource: AvatarRepository
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is never checked, so a new AvatarSelectionViewModel is returned whatever
         * class is requested, and callers must ask for AvatarSelectionViewModel for the unchecked
         * cast to hold.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AvatarSelectionViewModel(
                session,
                settings,
                storage,
                type,
                userSource
            ) as T
        }
    }
}
