package com.cydador.android.ui.cydador.settings.badges.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.badges.BackClickListener
import app.badges.BadgeItem
import app.badges.BadgeListObserver
import app.badges.BadgeSelectionListener
import app.badges.CreateBadgeAction
import app.badges.DeleteBadgeConfirmAction
import app.badges.LoadingStateObserver
import app.badges.ResultStateObserver
import app.badges.SelectedIdsObserver
import app.cards.draft.CardDraft
import app.component.AppComponent
import app.feedback.BaseActivity
import app.feedback.Debouncer
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import post.data.PostDraft
import visibility.setVisible
import com.vitastudent.my.R
import databinding.ActivityBadgeListBinding
import kotlinx.parcelize.Parcelize

/**
 * A padoq's badges, opened from its settings with the padoq under "arg.badgelistactivity.configuration":
 * the badges the padoq has (read with the padoq's details), sorted by name; a long press on one asks
 * whether to delete it (DeleteBadgeConfirmAction), and the button creates one (CreateBadgeAction); the
 * list is read again when a badge was made. Opened from a member's persona (Configuration.CydadorMember),
 * the rows are ticked for the badges she has, and the button saves the ticked ones as hers.
 */
class BadgeListActivity : BaseActivity() {

    sealed class Configuration : Parcelable {
        /** The padoq whose badges are listed. */
        abstract val cydador: CardDraft

        /** The padoq's badges, to manage. */
        @Parcelize
        data class Args(override val cydador: CardDraft) : Configuration()

        /** A member's badges to choose: the padoq's card (tiles) and the member's persona. */
        @Parcelize
        data class CydadorMember(val tiles: CardDraft?, val member: PostDraft?) : Configuration(), Selection.Badge {
            override val cydador: CardDraft get() = tiles!!
            override val badge: PostDraft get() = member!!
        }
    }

    /** The selection screens' view of a configuration: [Badge] chooses the badges of a member. */
    interface Selection {
        interface Badge {
            val cydador: CardDraft
            /** The member, whose badge uris are `ids`. */
            val badge: PostDraft
        }
    }

    val selection: Configuration by lazy { intent.getParcelableExtra<Configuration>("arg.badgelistactivity.configuration")!! }

    /** Starts the badge creation screen; a badge made there is shown when it returns. */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.load()
    }

    val adapter = FastItemAdapter<BadgeItem>()

    lateinit var viewModel: BadgeListViewModel

    lateinit var binding: ActivityBadgeListBinding

    private lateinit var component: AppComponent

    /** Shows the loading animation in place of the list while a member's badges are saved. */
    val debouncer = Debouncer(onTick = { showAnimation(true) }, onCancel = { showAnimation(false) })

    private fun showAnimation(show: Boolean) {
        binding.animation.setVisible(show)
        binding.content.setVisible(!show)
        binding.footer.setVisible(!show)
        if (show) binding.animation.playAnimation()
    }

    override fun injectComponent(coreComponent: AppComponent) {
        component = coreComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_badge_list)
        binding = ActivityBadgeListBinding.bind(this)
        viewModel = ViewModelProvider(this, BadgeListViewModel.Factory(component, selection))[BadgeListViewModel::class.java]
        findViewById<Toolbar>(R.id.tb_abl_toolbar).setNavigationOnClickListener(BackClickListener(this))
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.button.applyPalette(selection.cydador.palette)
        if (selection is Selection.Badge) {
            adapter.getSelectExtension().apply {
                isSelectable = true
                multiSelect = true
                selectOnLongClick = false
                selectionListener = BadgeSelectionListener(this@BadgeListActivity)
            }
            binding.button.setText(R.string.save)
            binding.button.setOnClickListener { viewModel.save() }
            viewModel.badges.observe(this, SelectedIdsObserver<Any>(this))
            viewModel.updatingState.observe(this, ResultStateObserver<Any>(this))
        } else {
            adapter.onLongClickListener = DeleteBadgeConfirmAction(this)
            val action = CreateBadgeAction(this)
            binding.button.setOnClickListener { action(it) }
        }
        viewModel.badgesLiveData.observe(this, BadgeListObserver<Any>(this))
        viewModel.loadingState.observe(this, LoadingStateObserver<Any>(this))
        viewModel.load()
    }
}
