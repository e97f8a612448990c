/*
 * Shows the voters of one vote option and reacts to taps on them. onCreate reads the padoq and the
 * option from the intent and stores them in the view model's post and voters LiveData. It then
 * observes voters, chatConfiguration and errorEvent, so observers added after the values were set
 * still get them once the screen starts. It also starts one avatar fetch, whose results go to
 * VoteSummaryVotersConsumer and whose errors are dropped. The rows' two click handlers open a
 * profile or fetch a chat configuration through the view model.
 */
package com.cydador.android.ui.posts.details.vote

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterListUpdater
import app.cards.draft.CardDraft
import app.component.AppComponent
import app.factory2.LoaderFactory
import app.feedback.BaseActivity
import app.links.LinkHost
import app.model6.IntentFactory
import app.model7.UserProfile
import app.model8.Label
import app.model8.Order
import app.sync3.Syncer
import com.cydador.android.core.model.persona.MemberModel
import com.cydador.android.core.model.persona.id
import com.vitastudent.my.R
import cydador.members.MemberItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import rxjava.ext.subscribeSingleBy
import ui.posts.vote.IgnoreErrorConsumer
import ui.posts.vote.VoteChatConfigurationHandler
import ui.posts.vote.VoteSummaryChatObserver
import ui.posts.vote.VoteSummaryErrorHandler
import ui.posts.vote.VoteSummaryViewModel
import ui.posts.vote.VoteSummaryVotersConsumer
import ui.posts.vote.VoteSummaryVotersObserver

/**
 * The voters of one option of a vote post (the option's Order: labels are the voters, title = name,
 * subtitle = persona id, note = avatar once fetched). A voter's row opens her profile, its message
 * button a chat between the user's persona and the voter. Started with CYDADOR_MODEL (the padoq) and
 * VOTE_MODEL (the option).
 */
class VoteSummaryVotersActivity : BaseActivity() {

    /**
     * Set only in injectComponent; viewModel's !! throws if viewModel is read before then.
     */
    var viewModelFactory: VoteSummaryViewModel.VoteSummaryViewModelFactory? = null

    val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory!!).get(VoteSummaryViewModel::class.java)
    }

    /**
     * Holds the shown labels and builds each row through voterItem, which reads viewModel.post, so
     * rows are only built correctly once the post is set.
     */
    val voters = AdapterListUpdater<Label, MemberItem>({ voter -> voterItem(voter) })

    override fun injectComponent(appComponent: AppComponent) {
        val api = appComponent.getConnectivityMonitor()
        // The same connectivity monitor goes both to the Syncer and to the factory itself.
        viewModelFactory = VoteSummaryViewModel.VoteSummaryViewModelFactory(LinkHost(appComponent.getContext(), 0), Syncer(api), api)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vote_summary_voters)
        // A missing extra throws here, so the screen fails at start before any view model state is
        // set.
        val padoq = intent.getParcelableExtra<CardDraft>("CYDADOR_MODEL")
            ?: throw IllegalArgumentException("You can't open VoteSummaryVotersActivity without specified CydadorModel object")
        val option = intent.getParcelableExtra<Order>("VOTE_MODEL")
            ?: throw IllegalArgumentException("You can't open VoteSummaryVotersActivity without specified vote option")
        val toolbar = findViewById<Toolbar>(R.id.toolbar_avsv)
        toolbar.title = option.title
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv_avsv_voters).apply {
            layoutManager = LinearLayoutManager(this@VoteSummaryVotersActivity)
            adapter = LoaderFactory.create(0, voters)
        }
        // post is set before voters because voterItem reads it for the row palette and padoq id,
        // and the chat click needs it non-null.
        viewModel.post.value = padoq
        viewModel.voters.value = option
        viewModel.voters.observe(this, VoteSummaryVotersObserver(this))
        viewModel.chatConfiguration.observe(this, VoteSummaryChatObserver(this))
        // Every error event shows the same generic toast; the event's value is not read.
        viewModel.errorEvent.observe(this, Observer { showErrorToast(R.string.core_error_try_again) })
        // The voters' avatars, by persona id
        viewModel.disposables.add(
            viewModel.voteRepository.fetchAll(
                padoq.author,
                option.labels.orEmpty().map { it.toAttachment() },
                AndroidSchedulers.mainThread(),
                VoteSummaryVotersConsumer(viewModel, option),
                IgnoreErrorConsumer
            )
        )
    }

    /**
     * Replaces every row with the option's labels; a null label list clears the list.
     */
    fun showVoters(option: Order) {
        voters.setItems(option.labels.orEmpty())
    }

    private fun voterItem(voter: Label): MemberItem {
        // Only id (subtitle), name (title) and avatar (note) come from the label; every other
        // field is null, false or empty.
        val model = MemberModel(voter.subtitle, voter.title, null, false, false, false, false, voter.note, null, null, listOf(), false, mutableSetOf())
        // With no post set, rows fall back to the default palette. The first click opens the
        // voter's profile and passes the padoq's author field as the padoq id. The second reads
        // off the main thread, delivers the result on it, and keeps the subscription in the view
        // model's disposables, so it ends with the view model.
        return MemberItem(model, viewModel.post.value?.palette ?: app.category.ColorPalette.DEFAULT, { member ->
            startActivity(IntentFactory.create("action.launch.dranelio", this, "arg.dranelio.padoqid", viewModel.post.value?.author, "arg.dranelio.personaid", member.id))
        }, { member ->
            // Her persona in the padoq (a database read), then the chat with the voter
            viewModel.disposables.add(
                viewModel.voteUseCase.getContentSize(viewModel.post.value!!.author)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeSingleBy(
                        VoteSummaryErrorHandler(viewModel),
                        VoteChatConfigurationHandler(viewModel, UserProfile(member.id, member.title, null, null, permissions = listOf(), tags = emptySet()))
                    )
            )
        }, true)
    }
}
