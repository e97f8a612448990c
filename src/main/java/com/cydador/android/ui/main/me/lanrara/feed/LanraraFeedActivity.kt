package com.cydador.android.ui.main.me.lanrara.feed

import ae.e_2
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.AccountSource
import api.CalendarApi2
import api.CollectionApi
import api.ContentApi
import app.avatar.AvatarRepository
import app.billing.ActionDispatcher
import app.billing.LookupRequest
import app.billing.ProfileLoader
import app.billing.QueryDispatcher
import app.billing.StatusSource
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.component.AppComponent
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.error.ApiHolder
import app.feedback.BaseActivity
import app.lanrara.feed.ErrorFinishObserver
import app.lanrara.feed.ErrorToastObserver
import app.lanrara.feed.HeaderStateObserver
import app.lanrara.feed.LanraraFeedViewModel
import app.lanrara.feed.NotesErrorLogger
import app.lanrara.feed.NotesListObserver
import app.lanrara.feed.NotesLoadHandler
import app.lanrara.feed.NotesZipper
import app.links.LinkConfig
import app.intents.withPackage
import app.links.LinkHost
import app.navigation.Notes
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.pin.ItemHolder
import app.post2.ApiClient
import app.post2.PayloadHolderB
import app.post2.PayloadHolderD
import app.post2.PostQueryFactory
import app.post2.PostStateUseCase
import app.post2.RequestPipeline
import app.post2.ResponseHolder
import app.posts.actions.FetchProvider
import app.posts.actions.PostActions
import app.query.MapperContext
import app.settings.AppSettings
import app.sync3.Syncer
import clock.Clock
import com.google.android.material.appbar.AppBarLayout
import com.vitastudent.my.R
import feed.items.BaseItem
import feed.items.NoteData
import feed.items.NoteItem
import feed.items.ReminderNoteItem
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import reminder.ReminderType
import java.util.Objects

/**
 * The notes feed opened from the notes screen's padoq list: every padoq's notes
 * ([Mode.ALL_PADOQS], from the list's header) or one padoq's ([Mode.SINGLE_CYDADOR], with the
 * padoq in the "CYDADOR_MODEL" extra).
 */
class LanraraFeedActivity : BaseActivity() {

    /**
     * What the opener asks for, in the "MODE" extra.
     */
    enum class Mode { ALL_PADOQS, SINGLE_CYDADOR }

    /**
     * The feed's kind, as its view model and header read it.
     */
    enum class FeedType { ALL_PADOQS, SINGLE_CYDADOR }

    /**
     * The views of activity_lanrara_feed that the feed's observers reach.
     */
    class Binding(activity: LanraraFeedActivity) {
        val toolbar: Toolbar = activity.findViewById(R.id.toolbar_alf)
        val appBar: AppBarLayout = activity.findViewById(R.id.abl_alf)
        val progressBar: MaterialProgressBar = activity.findViewById(R.id.mpb_alf_loading)
        val recyclerView: RecyclerView = activity.findViewById(R.id.rv_alf_notes)
    }

    lateinit var binding: Binding
    lateinit var feedType: FeedType

    /**
     * The padoq of a [Mode.SINGLE_CYDADOR] feed; null for all padoqs.
     */
    var cydador: CardDraft? = null

    /**
     * This activity's notes subscription, held in the view model's disposables until destroy.
     */
    private var notesSubscription: Disposable? = null

    lateinit var viewModelFactory: LanraraFeedViewModel.LanraraFeedViewModelFactory

    /**
     * Created on first access, after injectComponent has set the factory.
     */
    val viewModel: LanraraFeedViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[LanraraFeedViewModel::class.java]
    }

    /**
     * The feed's rows: a reminder row for a note with a reminder, a note row otherwise; ticking a
     * row deletes its note. The padoq avatar shows only in the all-padoqs feed.
     */
    val adapter = e_2<NoteData, BaseItem> { note ->
        val showAvatar = feedType == FeedType.ALL_PADOQS
        if (note.tag == ReminderType.REMINDER && note.reminderTime != null) {
            ReminderNoteItem(note, showAvatar, viewModel::deleteNote, ::openNote)
        } else {
            NoteItem(note, showAvatar, viewModel::deleteNote, ::openNote)
        }
    }

    /** A tapped row opens its note in the note editor, by its id and version. */
    private fun openNote(note: NoteData) {
        startActivity(Intent("action.launch.notes").withPackage(this)
            .putExtra("arg.notes.configuration", Notes.Configuration(note.noteId!!, note.sortOrder)))
    }

    override fun injectComponent(coreComponent: AppComponent) {
        val message = "Cannot return null from a non-@Nullable component method"
        val context = Objects.requireNonNull(coreComponent.context, message)
        val postApi: CalendarApi2 = Objects.requireNonNull(coreComponent.userRepository, message)
        val contentApi: ContentApi = Objects.requireNonNull(coreComponent.connectivityMonitor, message)
        val notesApi: CollectionApi = Objects.requireNonNull(coreComponent.networkClient, message)
        val accountSource: AccountSource = Objects.requireNonNull(coreComponent.workManager, message)
        val errorHandler: ErrorHandler = Objects.requireNonNull(coreComponent.downloader, message)
        val configApi = Objects.requireNonNull(coreComponent.clipboardHelper, message)
        // In the order PostActions.Factory declares its dependencies.
        val postActionsFactory = PostActions.Factory(
            PersonaRepository(),
            QueryDispatcher(postApi, 2),
            QueryDispatcher(postApi, 4),
            PayloadHolderD(postApi),
            RequestPipeline(postApi),
            PayloadHolderB(postApi),
            ResponseHolder(postApi),
            PostQueryFactory(postApi, 6),
            LookupRequest(postApi),
            ApiHolder(postApi),
            Syncer(contentApi),
            LookupRequest(postApi),
            StatusSource(configApi),
            ActionDispatcher(notesApi, Objects.requireNonNull(coreComponent.pollRepository, message)),
            PostStateUseCase(postApi),
            errorHandler,
            ProfileLoader(configApi, Objects.requireNonNull(coreComponent.scheduler, message)),
            CydadorLookup(contentApi),
            PostQueryFactory(postApi, 0),
            PostQueryFactory(postApi, 1),
            LookupRequest(postApi),
            ApiClient(CydadorFetcher(contentApi), postApi),
            QueryDispatcher(postApi, 5),
            FetchProvider(context),
            AvatarRepository(LinkConfig(), Clock(accountSource))
        )
        viewModelFactory = LanraraFeedViewModel.LanraraFeedViewModelFactory(
            LinkHost(context, 0),
            postActionsFactory,
            MapperContext(),
            CydadorFetcher(contentApi),
            PersonaRepository(),
            ItemHolder(notesApi, 1),
            errorHandler,
            AvatarRepository(LinkConfig(), Clock(accountSource))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lanrara_feed)
        binding = Binding(this)
        // Both openers put the mode; the padoq travels only with SINGLE_CYDADOR.
        val mode = intent.getSerializableExtra("MODE") as Mode
        feedType = FeedType.valueOf(mode.name)
        cydador = intent.getParcelableExtra("CYDADOR_MODEL")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = zd.b_2.with(adapter)

        viewModel.errorLiveData.observe(this, ErrorFinishObserver(this))
        viewModel.deleteLiveData.observe(this, ErrorToastObserver(this))
        viewModel.headerLiveData.observe(this, HeaderStateObserver(this))
        viewModel.notesLiveData.observe(this, NotesListObserver(this))
        viewModel.headerLiveData.value = LanraraFeedViewModel.HeaderState(
            title = cydador?.title,
            style = cydador?.palette ?: ColorPalette.DEFAULT,
            mode = feedType
        )
        loadNotes()
    }

    override fun onDestroy() {
        notesSubscription?.let { viewModel.disposables.remove(it) }
        notesSubscription = null
        super.onDestroy()
    }

    /**
     * The padoq's notes (or every note), mapped to rows and paired with the app settings, go
     * through NotesLoadHandler into the view model's notes.
     */
    private fun loadNotes() {
        // The store filters by post, not by padoq: a single padoq's feed keeps the notes that carry
        // its id.
        val padoqId = cydador?.id
        val notes = viewModel.itemHolder.item.getCollections(false, null, null)
            .map { list ->
                list.map(viewModel.mapperContext::toNoteData)
                    .filter { padoqId == null || it.subtitle == padoqId }
            }
        val settings = viewModel.avatarRepository.settings().toFlowable(BackpressureStrategy.LATEST)
        val handler = NotesLoadHandler(viewModel, feedType)
        viewModel.disposables.add(
            Flowable.combineLatest<List<NoteData>, AppSettings, LanraraFeedViewModel.NotesResult>(
                notes, settings, NotesZipper
            )
                .subscribeOn(Schedulers.io())
                .subscribe({ handler(it) }, { NotesErrorLogger(it) }).also { notesSubscription = it }
        )
    }
}
