/*
 * Hosts the comments screen for one post passed in the intent. injectComponent builds the view
 * model factory from the app component. The lazy viewModel and postModel are first read in
 * onCreate, so viewModelFactory must be set before then or the lateinit access throws. onCreate
 * binds the post, styles the toolbar, list and input from viewModel.sortOrder, routes submitted
 * input to createReply, registers a notification handler and attaches LiveData observers.
 * onDestroy reverses the lifecycle observer and receiver registration.
 */
package com.cydador.android.ui.posts.details.comments

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.calendar.AppHelpers
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.vitastudent.my.R
import app.component.AppComponent
import app.feedback.BaseActivity
import app.links.LinkHost
import model.PostModel
import persona.PersonaRepository
import app.post2.ApiHolder
import post.Booking
import app.postcomments.ClearInputObserver
import app.postcomments.CommentInputAdminObserver
import app.postcomments.CommentInputClickRunnable
import app.postcomments.CommentInputEnabledObserver
import app.postcomments.CommentInputPersonasObserver
import app.postcomments.CommentsConnectionErrorObserver
import app.postcomments.CommentsGenericErrorObserver
import app.postcomments.CommentsListObserver2
import app.postcomments.CommentsLoadingObserver
import app.postcomments.CreatingErrorObserver
import app.postcomments.NoInternetObserver
import app.postcomments.PostCommentsViewModel
import app.postdetails.CommentNotificationHandler
import app.query.LoaderContext
import repository.ContentFetcher
import repository.ContentLookup
import repository.PagedContentFetcher

class PostCommentsActivity : BaseActivity() {
    override fun injectComponent(component: AppComponent) {
        val linkHost = LinkHost(component.context, 0)
        val personaRepository = PersonaRepository()
        val errorHandler = component.errorHandler

        // Only the factory is stored here; the view model is created later by the lazy viewModel
        // property. Every fetcher, the lookup and the Booking get the same component contentApi or
        // calendarApi, each with 2 as its second argument.
        viewModelFactory = PostCommentsViewModel.Factory(
            linkHost = linkHost,
            personaRepository = personaRepository,
            errorHandler = errorHandler,
            postApiHolder = ApiHolder(component.calendarApi),
            loaderContext = LoaderContext(
                booking = Booking(component.calendarApi, 2),
                contentApi = component.contentApi
            ),
            postFetcher = PagedContentFetcher(component.contentApi, 2),
            mediaFetcher = ContentFetcher(component.contentApi, 2),
            originLookup = ContentLookup(component.contentApi, 2),
            allowAttachments = true
        )
    }

    /**
     * ViewModelProvider keyed on this activity returns the retained instance after a configuration
     * change rather than building a new one from the factory.
     */
    private val viewModel: PostCommentsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PostCommentsViewModel::class.java]
    }

    private val postModel: PostModel by lazy {
        // When the extra is absent, the first read throws IllegalArgumentException. That read is
        // in onCreate, so the screen fails right away instead of showing an empty post.
        intent.getParcelableExtra<PostModel>("POST_MODEL") ?: throw IllegalArgumentException("You can't open PostCommentsActivity without specified PostModel object")
    }
    private var openForComment: Boolean = false
    private lateinit var pushReceiver: CommentNotificationHandler
    private lateinit var viewModelFactory: PostCommentsViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_comments)
        // The input view is visible only while postModel.isNotComplete is true; otherwise it stays
        // in the layout but hidden.
        findViewById<PostCommentInputView>(R.id.pciv_apc_comment_input).isVisible = postModel.isNotComplete
        // The view model is bound to the post and its origin's id before any of the observers
        // below are attached.
        viewModel.bind(postModel, postModel.origin.id)
        findViewById<Toolbar>(R.id.toolbar_apc).navigationIcon?.let { drawable ->
            AppHelpers.tintDrawableRes(drawable, this, viewModel.sortOrder.colorRes())
        }

        findViewById<PostCommentsListView>(R.id.pclv_apc_comments).palette = viewModel.sortOrder
        findViewById<PostCommentInputView>(R.id.pciv_apc_comment_input).palette = viewModel.sortOrder
        // The trailing lambda passes all five values from the input view unchanged to createReply.
        // The list view is handed over so the input can work with it.
        findViewById<PostCommentInputView>(R.id.pciv_apc_comment_input).configure(
            this,
            list = findViewById(R.id.pclv_apc_comments),
            booking = postModel
        ) { comment, newPersonaMapping, attachedFile, feelings, reportAbuse ->
            viewModel.createReply(comment, newPersonaMapping, attachedFile, feelings, reportAbuse)
        }
        // The handler is registered immediately through also. Its registered flag is what
        // onDestroy checks before unregistering.
        pushReceiver = CommentNotificationHandler(
            producer = this,
            postRefreshRequestProcessor = viewModel::refreshFromPush,
            postUpdateEventConsumer = viewModel::sortOrder
        ).also {
            it.register(this)
        }
        // This stays false unless the caller sets the extra, so the field is focused only on
        // request.
        openForComment = intent.getBooleanExtra("OPEN_FOR_A_COMMENT", openForComment)

        findViewById<Toolbar>(R.id.toolbar_apc).setNavigationOnClickListener { finish() }
        findViewById<PostCommentsListView>(R.id.pclv_apc_comments).onRefresh = {
            viewModel.refreshReplies()
        }
        // Focus the comment field once the input view has been laid out
        if (openForComment) {
            val inputView = findViewById<PostCommentInputView>(R.id.pciv_apc_comment_input)
            // Posting to the edit text queues CommentInputClickRunnable to run after onCreate
            // returns rather than during it.
            inputView.findViewById<UnfocusableEditText>(R.id.uet_lpci_comment_input).post(
                CommentInputClickRunnable(inputView)
            )
        }

        // Each observer is tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.currentUser.observe(this, CommentInputAdminObserver(this))
        viewModel.personas.observe(this, CommentInputPersonasObserver(this))
        viewModel.replies.observe(this, CommentsListObserver2(this))
        viewModel.loading.observe(this, CommentsLoadingObserver(this))
        viewModel.error.observe(this, CommentsGenericErrorObserver(this))
        viewModel.noContent.observe(this, CommentsConnectionErrorObserver(this))
        viewModel.replySucceeded.observe(this, ClearInputObserver(this))
        viewModel.submitting.observe(this, CommentInputEnabledObserver(this))
        viewModel.replyCreated.observe(this, CreatingErrorObserver(this))
        viewModel.replyFailed.observe(this, NoInternetObserver(this))
        // As the post preview and details screens do: the comments list observes its store while this screen lives.
        lifecycle.addObserver(PostCommentListViewLifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the observer here pairs with the addObserver call at the end of onCreate.
        lifecycle.removeObserver(PostCommentListViewLifecycleObserver)
        // The flag prevents unregistering a receiver that is not registered, and it is cleared so
        // a second pass skips the call.
        if (pushReceiver.registered) {
            unregisterReceiver(pushReceiver)
            pushReceiver.registered = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The input view gets the result before the base class handles it.
        findViewById<PostCommentInputView>(R.id.pciv_apc_comment_input).handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
