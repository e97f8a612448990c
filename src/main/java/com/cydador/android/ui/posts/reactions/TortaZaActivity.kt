package com.cydador.android.ui.posts.reactions

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseActivity
import app.question.mapping.QuestionMapper
import app.tortaza.ReactionsCreatePostLauncher
import app.tortaza.ReactionsDismissListener
import app.tortaza.ReactionsRefreshListener
import app.tortaza.ReactionsStateObserver
import app.tortaza.ScrollToFirstReactionAction
import app.tortaza.TortaZaViewModel
import com.google.android.material.tabs.TabLayout
import com.vitastudent.my.R
import config.Clock
import kotlinx.parcelize.Parcelize
import ui.binding.BindingAdapter
import ui.holder.BindingHolder
import ui.visibility.ViewVisibilityDebouncer

/**
 * The reactions of a post, a page of likes and a page of dislikes (tab titles are their counts).
 * Each page lists the anonymous reactions as one row (when the app's settings show them) and then
 * the personas who reacted with their name, newest first. When selection is enabled, the rows
 * picked on both pages become the recipients of a new post in the target padoq (the Done button);
 * Select all picks every row of the page shown. Started with "arg.tortaza.configuration" (Args).
 */
class TortaZaActivity : BaseActivity() {

    @Parcelize
    data class Args(
        val target: CardDraft?,
        val postUrl: String,
        val palette: ColorPalette,
        val selectionEnabled: Boolean
    ) : Parcelable

    /** The views the reactions list reads and fills (layout activity_tortaza). */
    class Binding(activity: TortaZaActivity) {
        val root: View = activity.findViewById(R.id.cl_tortaza_root)
        val tabs: TabLayout = activity.findViewById(R.id.tl_tortaza_tabs)
        val placeholder: View = activity.findViewById(R.id.v_tortaza_divider)
        val pager: ViewPager2 = activity.findViewById(R.id.vp_tortaza_pager)
        val progress: View = activity.findViewById(R.id.pb_tortaza_progress)
        val countLabel: TextView = activity.findViewById(R.id.tv_tortaza_count)
        val selectAll: View = activity.findViewById(R.id.tv_tortaza_select_all)
        val actionButton: View = activity.findViewById(R.id.b_tortaza_done)
    }

    /** The two pages: each a list of its selection (anonymous row first), clear of the button below. */
    class Pager(
        val bottomOffset: Int,
        val likes: zd.b_2<BindingAdapter<out BindingHolder>>,
        val dislikes: zd.b_2<BindingAdapter<out BindingHolder>>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val list = RecyclerView(parent.context)
            list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            list.layoutManager = LinearLayoutManager(parent.context)
            list.clipToPadding = false
            list.setPadding(0, 0, 0, bottomOffset)
            return object : RecyclerView.ViewHolder(list) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as RecyclerView).adapter = if (position == 0) likes else dislikes
        }
    }

    companion object {
        /** Shows how many rows are picked on both pages; Done opens the composer once one is. */
        fun refresh(activity: TortaZaActivity) {
            val count = QuestionMapper.getSelectExtension(activity.likesSelection).selectedItems().size +
                QuestionMapper.getSelectExtension(activity.dislikesSelection).selectedItems().size
            activity.binding.countLabel.text = count.toString()
            activity.binding.actionButton.isEnabled = count > 0
        }
    }

    var viewModelFactory: TortaZaViewModel.Factory? = null

    val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory!!).get(TortaZaViewModel::class.java)
    }

    val args: Args by lazy {
        intent.getParcelableExtra<Args>("arg.tortaza.configuration")
            ?: throw IllegalArgumentException("TortaZaActivity needs its configuration")
    }

    lateinit var binding: Binding

    val progressDebouncer by lazy { ViewVisibilityDebouncer(view = binding.progress) }

    val anonymousLikesAdapter = ae.b_2<BindingAdapter<out BindingHolder>>()
    val likesAdapter = ae.b_2<BindingAdapter<out BindingHolder>>()
    val anonymousDislikesAdapter = ae.b_2<BindingAdapter<out BindingHolder>>()
    val dislikesAdapter = ae.b_2<BindingAdapter<out BindingHolder>>()

    val likesSelection = zd.b_2<BindingAdapter<out BindingHolder>>().l(0, anonymousLikesAdapter).l(1, likesAdapter)
    val dislikesSelection = zd.b_2<BindingAdapter<out BindingHolder>>().l(0, anonymousDislikesAdapter).l(1, dislikesAdapter)

    fun currentState(): Args = args

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = TortaZaViewModel.Factory(
            args.postUrl,
            coreComponent.getUserRepository(),
            coreComponent.getConnectivityMonitor(),
            Clock(coreComponent.getWorkManager())
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tortaza)
        binding = Binding(this)
        QuestionMapper.getSelectExtension(likesSelection).apply {
            selectable = args.selectionEnabled
            keepSelectionOnSwitch = true
            selectionListener = ReactionsRefreshListener(this@TortaZaActivity) as zd.q_2<BindingAdapter<out BindingHolder>>
        }
        QuestionMapper.getSelectExtension(dislikesSelection).apply {
            selectable = args.selectionEnabled
            keepSelectionOnSwitch = true
            selectionListener = ReactionsDismissListener(this@TortaZaActivity) as zd.q_2<BindingAdapter<out BindingHolder>>
        }
        binding.actionButton.setOnClickListener(ReactionsCreatePostLauncher(this))
        binding.selectAll.setOnClickListener(ScrollToFirstReactionAction(this))
        binding.selectAll.visibility = if (args.selectionEnabled) View.VISIBLE else View.GONE
        refresh(this)
        viewModel.state.observe(this, ReactionsStateObserver(this))
        viewModel.load()
    }
}
