package com.cydador.android.ui.padoqprofile.post

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import api.CalendarApi2
import api.CollectionApi
import api.ContentApi
import app.avatar.AvatarRepository
import app.billing.ActionDispatcher
import app.billing.LookupRequest
import app.billing.ProfileLoader
import app.billing.QueryDispatcher
import app.billing.StatusSource
import app.component.AppComponent
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.error.ApiHolder
import app.feedback.BaseActivity
import app.links.LinkConfig
import app.model6.Contact
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.post2.ApiClient
import app.post2.PayloadHolderB
import app.post2.PayloadHolderD
import app.post2.PostQueryFactory
import app.post2.PostStateUseCase
import app.post2.RequestPipeline
import app.post2.ResponseHolder
import app.postcomments.PostCommentsViewModel
import app.postpreview.BackClickListener
import app.postpreview.CommentsObserver
import app.postpreview.CommentsRefreshAction
import app.postpreview.CommentsScrollHandler
import app.postpreview.ConnectionErrorObserver
import app.postpreview.FinishListener
import app.postpreview.GenericErrorObserver
import app.postpreview.LoadingObserver
import app.postpreview.PostPreviewViewModel
import app.postpreview.PreviewStateObserver
import app.posts.actions.FetchProvider
import app.posts.actions.PostActions
import app.sync3.Syncer
import clock.Clock
import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import com.vitastudent.my.R
import reactive.RemoteFetcher
import java.util.Objects

/**
 * A post with its comments, opened on its own (action.launch.postpreview) with the post in
 * "arg.postpreview.configuration": a Contact whose name is the post's cydador, email its id and
 * phone its address (as the calendar reads them from an event's post URI). The post, loaded by its
 * address, and its cydador come through PostPreviewViewModel; the comments through the comments
 * view model once the post is shown.
 */
class PostPreviewActivity : BaseActivity() {

    lateinit var viewModelFactory: PostPreviewViewModel.ViewModelFactory
    lateinit var commentsViewModelFactory: PostCommentsViewModel.Factory
    lateinit var presenter: PostActions

    val postViewModelLazy: Lazy<PostPreviewViewModel> = lazy {
        ViewModelProvider(this, viewModelFactory)[PostPreviewViewModel::class.java]
    }

    /** The post's comments. */
    val detailsViewModel: PostCommentsViewModel by lazy {
        ViewModelProvider(this, commentsViewModelFactory)[PostCommentsViewModel::class.java]
    }

    override fun injectComponent(coreComponent: AppComponent) {
        val message = "Cannot return null from a non-@Nullable component method"
        val configuration = intent.getParcelableExtra<Contact>("arg.postpreview.configuration")
            ?: throw IllegalArgumentException("PostPreviewActivity needs arg.postpreview.configuration")
        val context = Objects.requireNonNull(coreComponent.context, message)
        val postApi: CalendarApi2 = Objects.requireNonNull(coreComponent.userRepository, message)
        val contentApi: ContentApi = Objects.requireNonNull(coreComponent.connectivityMonitor, message)
        val notesApi: CollectionApi = Objects.requireNonNull(coreComponent.networkClient, message)
        val errorHandler: ErrorHandler = Objects.requireNonNull(coreComponent.downloader, message)
        val configApi = Objects.requireNonNull(coreComponent.clipboardHelper, message)
        val avatarRepository = AvatarRepository(LinkConfig(), Clock(Objects.requireNonNull(coreComponent.workManager, message)))
        viewModelFactory = PostPreviewViewModel.ViewModelFactory(
            configuration.name.orEmpty(),
            configuration.phone.orEmpty(),
            PersonaRepository(),
            errorHandler,
            RemoteFetcher(Objects.requireNonNull(coreComponent.database, message)),
            PostQueryFactory(postApi, 0),
            avatarRepository
        )
        commentsViewModelFactory = PostCommentsViewModel.Factory(PersonaRepository(), errorHandler, app.post2.ApiHolder(postApi))
        // In the order PostActions.Factory declares its dependencies.
        presenter = PostActions.Factory(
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
            avatarRepository
        ).build(disposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_preview)
        findViewById<Toolbar>(R.id.toolbar_app).setNavigationOnClickListener(BackClickListener(this))
        val comments = findViewById<PostCommentsListView>(R.id.pclv_app_comments)
        comments.onRefresh = CommentsRefreshAction(this)
        comments.onScroll = CommentsScrollHandler(this)
        postViewModelLazy.value.state.observe(this, PreviewStateObserver(this))
        detailsViewModel.replies.observe(this, CommentsObserver(this))
        detailsViewModel.loading.observe(this, LoadingObserver(this))
        detailsViewModel.noContent.observe(this, ConnectionErrorObserver(this))
        detailsViewModel.error.observe(this, GenericErrorObserver(this))
    }

    /** An error that ends the preview: its only button closes the screen. */
    fun showErrorDialog(@StringRes messageRes: Int) {
        d3.g_2.a_2(this).apply {
            b(messageRes)
            n(R.string.core_ok)
            A = false
            B = false
            u = FinishListener(this@PostPreviewActivity)
            o()
        }
    }
}
