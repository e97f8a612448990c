package com.cydador.android.ui.createpost

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import app.booking2.Booking
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.component.AppComponent
import app.createpost.bindings.AudienceLabelObserver
import app.createpost.bindings.AvatarStateObserver
import app.createpost.bindings.CloseClickListener
import app.createpost.bindings.ComponentChecks
import app.createpost.bindings.CreatePostFragment
import app.createpost.bindings.CreatePostStateObserver
import app.createpost.bindings.CurrencyErrorObserver
import app.createpost.bindings.FinishActivityListener
import app.createpost.bindings.LoadingStateObserver
import app.createpost.bindings.PostButtonStateObserver
import app.createpost.bindings.PostConfigObserver
import app.createpost.bindings.PostResultObserver
import app.createpost.bindings.ViewClickLambda
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
import app.event.Event
import app.feedback.BaseActivity
import app.links.LinkConfig
import app.links.LinkHost
import app.membership2.Role
import app.model7.UserProfile
import app.model6.Outcome
import app.post2.PostCatalog
import avatar.AvatarRepository
import clock.Clock
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity
import com.vitastudent.my.R
import persona.PersonaRepository
import reactive.CurrencyFetcher
import reactive.RemoteFetcher
import ui.clicks.setDebouncedClickListener

/**
 * The post composer's host (action.launch.createpost): a bar with the close button, the member's
 * avatar and the audience of the post, and the post button, over the composer (CreatePostFragment).
 * It reads the padoq to post in from "arg.createpost.configuration" (an Outcome, as the padoq
 * selection sends it), loads the configuration and shows the composer once it is there.
 */
class CreatePostActivity : BaseActivity() {

    /** A new post, or the edit of a stored one (its recipients decide which settings may change). */
    sealed class Mode {
        object Create : Mode()

        class Edit(val post: Event) : Mode()
    }

    /** The views the composer's observers read. The post button is also the action button. */
    class Binding(activity: CreatePostActivity) {
        val background: View = activity.findViewById(R.id.cl_acp_root)
        val closeButton: ImageView = activity.findViewById(R.id.iv_acp_close)
        val avatarView: NamedAvatarView = activity.findViewById(R.id.nav_acp_avatar)
        val submitButton: AppCompatButton = activity.findViewById(R.id.b_acp_audience)
        val publishButton: AppCompatButton get() = submitButton
        val audienceLabel: TextView = activity.findViewById(R.id.tv_acp_audience)
        val postButton: TextView = activity.findViewById(R.id.tv_acp_post)
        val actionButton: TextView get() = postButton
        val loadingBar: ProgressBar = activity.findViewById(R.id.pb_acp_posting)
        val progressBar: ProgressBar = activity.findViewById(R.id.pb_acp_loading)
        val container: FrameLayout = activity.findViewById(R.id.fl_acp_container)
    }

    lateinit var binding: Binding

    lateinit var postDataViewModelFactory: PostDataViewModel.ViewModelFactory

    val viewModel: PostDataViewModel by lazy {
        ViewModelProvider(this, postDataViewModelFactory).get(PostDataViewModel::class.java)
    }

    /** What the composer was opened with; a missing extra leaves it null. */
    val outcome: Outcome? by lazy { intent.getParcelableExtra<Outcome>("arg.createpost.configuration") }

    /** The post being edited, "POST_MODEL", when the composer was opened for one. */
    private val editedPost: Booking? by lazy { intent.getParcelableExtra<Booking>("POST_MODEL") }

    var postMode: Mode = Mode.Create

    /** The composer on screen, which publishes the post. */
    val presenter: CreatePostFragment get() = supportFragmentManager.findFragmentById(R.id.fl_acp_container) as CreatePostFragment

    override fun injectComponent(appComponent: AppComponent) {
        val uploadApi = appComponent.scheduler
        postDataViewModelFactory = PostDataViewModel.ViewModelFactory(
            LinkHost(appComponent.context, 0),
            PersonaRepository(),
            appComponent.downloader,
            PagedCydadorFetcher(appComponent.connectivityMonitor),
            PostCatalog(appComponent.userRepository, 0),
            PostCatalog(appComponent.userRepository, 4),
            PostCatalog(appComponent.userRepository, 1),
            RemoteFetcher(appComponent.database),
            CydadorFetcher(appComponent.connectivityMonitor),
            CydadorLookup(appComponent.connectivityMonitor),
            uploadApi,
            ComponentChecks.requireLinkMetaParser(uploadApi, "Cannot return null from a non-@Nullable component method"),
            VideoProcessor(this),
            appComponent.dispatcher,
            CurrencyFetcher(appComponent.preferenceStore, 3),
            LinkConfig(),
            AvatarRepository(LinkConfig(), Clock(appComponent.workManager))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_post)
        binding = Binding(this)
        binding.closeButton.setOnClickListener(CloseClickListener(this))
        binding.postButton.setDebouncedClickListener(onClick = ViewClickLambda(this))

        viewModel.configuration.observe(this, CreatePostStateObserver(this))
        viewModel.memberInfo.observe(this, AvatarStateObserver(this))
        viewModel.mutableMentions.observe(this, AudienceLabelObserver(this))
        viewModel.currencyConfiguration.observe(this, CurrencyErrorObserver(this))
        viewModel.mutableErrors.observe(this, LoadingStateObserver(this))
        viewModel.mutableErrors.observe(this, PostResultObserver(this))
        // The post button is on unless the post still lacks the message its kind needs.
        Transformations.map(viewModel.isMessageMissing) { messageMissing -> !messageMissing }
            .observe(this, PostButtonStateObserver(this))
        viewModel.pageSettings.observe(this, PostConfigObserver(this))

        val padoq = outcome?.origin ?: editedPost?.origin
        if (savedInstanceState == null) {
            if (padoq == null) {
                showErrorMessage(R.string.cydador_create_post_configuration_failure)
                return
            }
            // The edited post's text starts the post's message.
            editedPost?.customerId?.let { viewModel.mutableDescription.value = it }
            viewModel.initialize(padoq, editedPost, getString(R.string.core_event_link_title))
        }
    }

    /** Puts the composer in the container. */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_acp_container, fragment).commitNow()
    }

    /** Tells the member what failed; any button closes the composer. */
    fun showErrorMessage(messageRes: Int) {
        binding.progressBar.visibility = View.GONE
        d3.g_2.a_2(this).apply {
            b(messageRes)
            n(R.string.core_ok)
            u = FinishActivityListener(this@CreatePostActivity)
            o()
        }
    }

    /**
     * The audience button of a new post: opens the audience picker for her persona in the padoq,
     * with the audience picked so far; none picked means the whole padoq.
     */
    fun submitPost(palette: ColorPalette, padoqId: String, live: Boolean?, premium: Boolean?, ready: Boolean?) =
        openRecipients(padoqId, live, premium, ready)

    /** The audience button of an edited post, which the picker serves as well (see submitPost). */
    fun openPostSettings(palette: ColorPalette, padoqId: String, live: Boolean, premium: Boolean?, ready: Boolean?) =
        openRecipients(padoqId, live, premium, ready)

    private fun openRecipients(padoqId: String, live: Boolean?, premium: Boolean?, ready: Boolean?) {
        val author = viewModel.memberInfo.value?.id ?: return
        val audience = viewModel.mutableMentions.value
        startActivityForResult(
            CreatePostRecipientsActivity.intent(this, padoqId, author, audience?.personas, audience?.members,
                true, ready == true, live, premium),
            CreatePostRecipientsActivity.REQUEST_CODE
        )
    }

    /** The picker's audience becomes the post's: the personas, or whole roles. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != CreatePostRecipientsActivity.REQUEST_CODE || resultCode != RESULT_OK || data == null) return
        val personas = data.getParcelableArrayListExtra<UserProfile>(CreatePostRecipientsActivity.RESULT_PERSONAS)
        val roles = data.getStringArrayListExtra(CreatePostRecipientsActivity.RESULT_ROLES)?.map { Role.valueOf(it) }
        viewModel.mutableMentions.value = PostDataViewModel.MentionsState(personas?.takeIf { it.isNotEmpty() }, roles?.takeIf { it.isNotEmpty() })
    }
}
