package com.cydador.android.ui.cydador.settings.yourprofile

import androidx.lifecycle.r_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calendar.ModelConverters
import app.cards.draft.CardDraft
import app.cydador.repository.CydadorFetcher
import app.data.RxViewModel
import app.drawer.mapCydador
import app.links.LinkHost
import app.network.ErrorHandler
import app.cydador.repository.ServicePair
import app.membership2.Group2
import app.membership2.Role
import app.persona.PersonaRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import nx.i_2
import post.data.PostDraft
import reactive.SourceSelector
import rxjava.ext.subscribeCompletableBy
import rxjava.ext.subscribeFlowableBy

/**
 * The persona screen's state: the padoq's card (mutableCard) and the shown member's persona
 * (mutableDraft: the one with the id personaId or else the alias personaName, read from the padoq's
 * stored personas, which are synced once on start; or the viewer's own when neither is given).
 */
class CydadorDraneLioSettingsViewModel(
    app: LinkHost,
    val padoqId: String,
    val personaId: String?,
    val personaName: String?,
    val repository: PersonaRepository,
    val errors: ErrorHandler,
    val personas: CydadorFetcher,
    val padoqs: SourceSelector,
    val servicePair: ServicePair
) : RxViewModel(app) {

    val mutableCard = MutableLiveData<CardDraft>()
    val mutableDraft = MutableLiveData<PostDraft>()

    // What the tabs and the admin's actions read (DraneLioActionHandler, DraneLioAdminDialogListener,
    // ProfileSaveListener).
    /** The padoq, whose id the member's removal sends. */
    val personaSource get() = mutableCard
    /** The member shown, as the padoq's personas hold her. */
    val personaState = MutableLiveData<Group2>()
    val isSaving = MutableLiveData<Boolean>()
    /** Set once the member is removed. */
    val saveSuccess = MutableLiveData<Unit>()
    /** Where the message tab's chat with the member starts from: origin = the viewer's own persona id. */
    val airportInfoMutableLiveData = MutableLiveData<ChatInfo>()

    class ChatInfo(val origin: String?)

    /** Gives the member the admin role, or takes it back. */
    fun setAdmin(admin: Boolean) {
        val member = mutableDraft.value ?: return
        (if (admin) personas.service.updateContentMeta(padoqId, member.uuid.orEmpty(), member.title.orEmpty(), Role.ADMIN)
        else personas.service.setContentOwner(member.uuid.orEmpty(), padoqId, member.title.orEmpty(), Role.ADMIN))
            .subscribeOn(repository.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { errors.handle(it) })
            .also { disposables.b(it) }
    }

    init {
        padoqs.load<forms.Record>(padoqId)
            .subscribeOn(repository.io())
            .subscribeBy(onError = { errors.handle(it) }, onSuccess = { mutableCard.j(it.mapCydador()) })
            .also { disposables.b(it) }
        if (personaId == null && personaName == null) {
            // The viewer's own persona: the stored one, else the back end's current persona.
            personas.fetchCydadorWithDetails(padoqId)
                .subscribeOn(repository.io())
                .subscribeBy(onError = { errors.handle(it) }, onSuccess = { mutableDraft.j(ModelConverters.toMemberModel(it)) })
                .also { disposables.b(it) }
        } else {
            personas.service.observePersonas(padoqId)
                .w(repository.io())
                .subscribeFlowableBy(
                    onError = {
                        Logger.e(it, "Failed to observe the padoq's personas")
                        errors.handle(it)
                    },
                    onNext = { list ->
                        list.firstOrNull { if (personaId != null) it.id == personaId else it.defaultName == personaName }?.let {
                            personaState.j(it)
                            mutableDraft.j(ModelConverters.toMemberModel(it))
                        }
                    }
                )
                .also { disposables.b(it) }
            // The viewer's own persona, from which the message tab opens her chat with the member.
            personas.fetchCydadorWithDetails(padoqId)
                .subscribeOn(repository.io())
                .subscribeBy(onError = { errors.handle(it) }, onSuccess = { airportInfoMutableLiveData.j(ChatInfo(it.id)) })
                .also { disposables.b(it) }
            i_2(personas.service.fetchPersonas(padoqId, true).w(repository.io()))
                .subscribeCompletableBy(onError = { errors.handle(it) })
                .also { disposables.b(it) }
        }
    }

    class Factory(
        private val app: LinkHost,
        private val padoqId: String,
        private val personaId: String?,
        private val personaName: String?,
        private val repository: PersonaRepository,
        private val errors: ErrorHandler,
        private val personas: CydadorFetcher,
        private val padoqs: SourceSelector,
        private val servicePair: ServicePair
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CydadorDraneLioSettingsViewModel(app, padoqId, personaId, personaName, repository, errors, personas, padoqs, servicePair) as T
    }
}
