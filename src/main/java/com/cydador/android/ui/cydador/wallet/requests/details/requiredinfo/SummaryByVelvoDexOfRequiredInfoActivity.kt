/*
 * Shows a summary of the paid replies attached to a booking. onCreate reads a CardDraft and a
 * Booking from the intent and keeps the paid PaidReply surcharges in the view model's shared
 * selectedQuestions list. It counts how often each text occurs per field label, then pushes the
 * draft and booking into LiveData watched by observers. A selection in the adapter picks the
 * matching replies and publishes a CheckoutSummary. injectComponent must run before viewModel is
 * first read, since the lazy view model needs the factory it assigns.
 */
package com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.BaseActivity
import app.model3.Choice
import com.vitastudent.my.R
import dagger.internal.Preconditions
import app.component.AppComponent
import app.item.ListTextItem
import app.item.TextHolder
import app.item.ValidatedText
import kotlinx.android.synthetic.main.activity_summary_velvodex_required_info.*
import app.links.LinkHost
import app.cards.draft.CardDraft
import velvodex.VelvoDexAdapter
import velvodex.VelvoDexViewModel
import velvodex.RepliesNavigationObserver
import velvodex.RequestDetailsObserver
import velvodex.ToolbarStateObserver
import app.booking2.Booking
import app.booking2.CheckoutSummary
import qy.n_2
import java.util.Objects

class SummaryByVelvoDexOfRequiredInfoActivity : BaseActivity() {

    /**
     * Assigned only in injectComponent; reading viewModel earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: VelvoDexViewModel.ViewModelFactory
    val adapter = VelvoDexAdapter()

    val viewModel: VelvoDexViewModel by lazy {
        ViewModelProvider(this@SummaryByVelvoDexOfRequiredInfoActivity, viewModelFactory).get(VelvoDexViewModel::class.java)
    }

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val context: Context = Objects.requireNonNull(component.context, "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        viewModelFactory = VelvoDexViewModel.ViewModelFactory(linkHost)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_summary_velvodex_required_info)

        // Both extras are required, otherwise IllegalArgumentException is thrown; postModel is
        // then force-unwrapped, so a null parcel under its key throws NullPointerException.
        if (intent != null) {
            if (!intent.hasExtra("CYDADOR_MODEL") || !intent.hasExtra("POST_MODEL")) {
                throw IllegalArgumentException("You can't open PaymentRequestDetailsActivity without specified CydadorModel and PostModel objects")
            }

            viewModel.let { vm ->
                val cydadorModel = intent.getParcelableExtra<CardDraft>("CYDADOR_MODEL")
                val postModel = intent.getParcelableExtra<Booking>("POST_MODEL")

                // Keeps only PaidReply surcharges and, after n_2.q0, the first reply for each id.
                // A null surcharges list leaves questions, replies and items null, so
                // repliesByQuestion falls back to an empty list.
                val questions = postModel!!.surcharges?.filterIsInstance<Choice.PaidReply>()?.let { n_2.q0(it) }?.distinctBy { it.id }
                // apply returns selectedQuestions itself. So replies is that shared list, emptied
                // first, so a recreated activity does not add its questions to the list twice.
                val replies = questions?.let { fetchedQuestions ->
                    vm.selectedQuestions.apply {
                        clear()
                        fetchedQuestions.filter { it.paid }.let { addAll(it) }
                    }
                }

                // A reply with no info or no payments contributes an empty list and adds nothing
                // to the counts.
                val mapped = replies?.map { reply -> reply.info?.payments ?: ArrayList() }
                // Per field label: how often each chosen text occurs
                val items = mapped?.flatten()?.groupBy { it.label.orEmpty() }?.let { groupedItems ->
                    groupedItems.map { (label, items) ->
                        mapOf(label to (items.filterIsInstance<ListTextItem>().groupBy { it.text.orEmpty() }.map { (text, itemsWithSameText) -> mapOf(text to itemsWithSameText.size) }))
                    }
                }

                // These values are set before the observers below are attached; LiveData hands
                // each observer the latest value once the activity starts.
                vm.repliesByQuestion = items ?: emptyList()
                vm.summaryLiveData.value = cydadorModel
                vm.infoLiveData.value = postModel

            }
        }

        toolbar_aspri.setNavigationOnClickListener { finish() }
        nsv_aspri_scrolling_root.overScrollMode = View.OVER_SCROLL_NEVER
        adapter.onSelectionChanged = { pair ->
            val vm = viewModel
            val item = pair.first

            val replies: List<Choice.PaidReply> = when (item) {
                is ValidatedText -> { vm.selectedQuestions.apply { item.text = pair.second } }
                is ListTextItem -> {
                    // For a list choice, only replies with a TextHolder payment of the same label
                    // and exactly the chosen text are passed on. A ValidatedText passes the whole
                    // shared list instead.
                    ArrayList(vm.selectedQuestions.filter { reply ->
                        reply.info?.payments?.any { it.label == item.label && it is TextHolder && it.text == pair.second } ?: false
                    }).apply { item.text = pair.second }
                }
                else -> throw IllegalArgumentException("Cannot handle multiple choice on payment requests")
            }
            vm.questionLiveData.value = CheckoutSummary(item, n_2.z0(replies))
        }
        rv_aspri_info.adapter = adapter
        rv_aspri_info.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_aspri_info.itemAnimator = DefaultItemAnimator()
        // The list takes no part in nested scrolling, so scrolling is left to its parent.
        rv_aspri_info.isNestedScrollingEnabled = false
        viewModel.summaryLiveData.observe(this, ToolbarStateObserver(this))
        viewModel.infoLiveData.observe(this, RequestDetailsObserver(this))
        viewModel.questionLiveData.observe(this, RepliesNavigationObserver(this))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
