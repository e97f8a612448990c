/*
 * Holds the document screen's state as LiveData and starts loading in init. Some constructor
 * dependencies are kept as public properties that actions and observers reach into, and the rest
 * are used only during init. The load path depends on the session: either a remote page fetch, or
 * a chain that posts folder and readyState before reading storage nodes for the account. Actions
 * elsewhere write loading, downloadDone, downloadFailed, deleteDone and documentUpdates, and the
 * fragment observes them. Every subscription is added to disposables.
 */
package app.documents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import app.cydador.repository.CydadorFetcher
import app.session.storage.PrefsStore
import app.sync2.ItemLookup
import app.sync2.ModeDatabaseHolder
import app.sync2.ReadDatabaseHolder
import app.sync2.WriteDatabaseHolder
import auth2.TokenStore
import rxjava.ext.f
import rxjava.ext.h
import model.Document
import persona.PersonaRepository
import reactive.RemoteFetcher
import reactive.SourceSelector

class DocumentsViewModel(
    val accountId: String,
    featureProvider: Boolean,
    personaProcessor: PersonaRepository,
    errorParser: ErrorHandler,
    loadFacade: ItemLookup,
    objectHolder: RemoteFetcher,
    profileWorker: SourceSelector,
    dataFetcher: CydadorFetcher,
    val preferences: PrefsStore,
    val authHolder: TokenStore,
    documentSource: SourceSelector,
    val repository: ModeDatabaseHolder,
    val deleter: WriteDatabaseHolder,
    val uploader: ReadDatabaseHolder
) : BaseViewModel(personaProcessor, errorParser) {
    /**
     * Same SourceSelector as documentSource, exposed under this name for DownloadDocumentAction.
     */
    val downloader: SourceSelector = documentSource
    /**
     * Posted by LoadDocumentsConsumer; the swipe and upload actions read its author with !!, so
     * they need it set first.
     */
    val folder: MutableLiveData<CardDraft> = MutableLiveData<CardDraft>()
    val documents: MutableLiveData<List<Document>> = MutableLiveData<List<Document>>()
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val downloadDone: MutableLiveData<Unit> = MutableLiveData<Unit>()
    val downloadFailed: MutableLiveData<Unit> = MutableLiveData<Unit>()
    val deleteDone: MutableLiveData<Unit> = MutableLiveData<Unit>()
    /**
     * Pairs a list position with an updated document; ItemUpdateObserver applies it to the adapter
     * item.
     */
    val documentUpdates: MutableLiveData<Pair<Int, Document>> =
        MutableLiveData<Pair<Int, Document>>()
    val readyState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Set by SelectDocumentHandler just before the fragment's downloadDocument call.
     */
    var selectedDocument: Document? = null

    init {
        // True only with a visitor token and no access token, e.g. visitor token set and access
        // token null gives true.
        val local: Boolean = preferences.visitorAuthToken != null && authHolder.getAccessToken() == null
        if (local || featureProvider) {
            // readyState starts false on this path; the other path posts it from the fetched
            // group's isAdmin.
            readyState.postValue(false)
            val disposable = objectHolder.fetchPage(accountId)
                .w(ey.a_2.c)
                .f(MemoryLoadErrorHandler(errorParser), DocumentsResultHandler(this))
            disposables.add(disposable)
        } else {
            // LoadDocumentsConsumer posts folder from the found record, LoadDocumentsFunction
            // fetches details for accountId, UpdateStateConsumer posts readyState, and
            // FetchDocumentsFunction switches to the storage nodes that reach
            // DocumentsListUpdater.
            val disposable = loadFacade.findItem(accountId)
                .h(LoadDocumentsConsumer(this))
                .p(profileWorker.load(accountId))
                .j(LoadDocumentsFunction(this, dataFetcher))
                .h(UpdateStateConsumer(this))
                .l(FetchDocumentsFunction(this))
                .w(ey.a_2.c)
                .h(ObserveErrorLogger, onSuccess = DocumentsListUpdater(this))
            disposables.add(disposable)
        }
    }

    /**
     * Passes its fields to the constructor by position: offline becomes featureProvider and
     * session becomes authHolder, so reordering parameters changes the load path.
     */
    class Factory(
        private val accountId: String,
        private val offline: Boolean,
        private val personaRepository: PersonaRepository,
        private val errorHandler: ErrorHandler,
        private val itemLookup: ItemLookup,
        private val remoteFetcher: RemoteFetcher,
        private val folderSource: SourceSelector,
        private val cydadorFetcher: CydadorFetcher,
        private val preferences: PrefsStore,
        private val session: TokenStore,
        private val documentSource: SourceSelector,
        private val repository: ModeDatabaseHolder,
        private val deleter: WriteDatabaseHolder,
        private val uploader: ReadDatabaseHolder
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast assumes modelClass is DocumentsViewModel.
            return DocumentsViewModel(
                accountId,
                offline,
                personaRepository,
                errorHandler,
                itemLookup,
                remoteFetcher,
                folderSource,
                cydadorFetcher,
                preferences,
                session,
                documentSource,
                repository,
                deleter,
                uploader
            ) as T
        }
    }
}
