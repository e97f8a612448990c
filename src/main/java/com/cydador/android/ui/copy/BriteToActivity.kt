/*
 * Shows a three-column grid of items the user can select several of, hands the source ids from the
 * launching intent to a view model, and routes toolbar, submit, selection and view-model state
 * changes to listener and observer classes that each receive this activity. injectComponent must
 * run before viewModel is first read, because the lazy delegate reads viewModelFactory. onCreate
 * sets the layout, then the toolbar, the list, the observers and finally the ids.
 */
package com.cydador.android.ui.copy

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.animation.ListItemAnimator
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.component.AppComponent
import app.briteto.CloseOnClickListener
import app.briteto.BriteToCountObserver
import app.briteto.BriteToItem
import app.briteto.BriteToViewModel
import app.briteto.ActionButtonEnabledObserver
import app.briteto.LoadingStateObserver
import app.briteto.SelectedPostsObserver
import app.briteto.SubmitClickListener
import app.feedback.BaseActivity
import app.links.LinkHost
import app.post2.PostLoader
import app.sync2.DatabaseStoreHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.vitastudent.my.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_copy_post.*
import repository.PadoqRepository

class BriteToActivity : BaseActivity() {
    lateinit var viewModelFactory: BriteToViewModel.BriteToViewModelFactory

    lateinit var palette: ColorPalette

    /**
     * Built on first access; if viewModelFactory is still unset, this throws
     * UninitializedPropertyAccessException. ViewModelProvider returns the same instance for this
     * activity across configuration changes.
     */
    val viewModel: BriteToViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BriteToViewModel::class.java)
    }

    val adapter = ItemAdapter<BriteToItem>()
    /**
     * The item adapter is registered at index 0 and is the only one added, so every row shown
     * comes from adapter.
     */
    val fastAdapter = FastAdapter<BriteToItem>().apply {
        addAdapter(0, adapter)
    }

    /** The error dialog on screen, replaced by the next one. */
    var dialog: MaterialDialog? = null

    fun <T : View> findViewCached(id: Int): T = findViewById(id)

    /** The delay before the screen closes, delivered on the main thread. */
    fun finishAfterDelay(timer: Observable<Long>): Observable<Long> = timer.observeOn(AndroidSchedulers.mainThread())

    override fun injectComponent(component: AppComponent) {
        // Each dependency is taken from the component here, so the factory holds them until the
        // view model is first created.
        viewModelFactory = BriteToViewModel.BriteToViewModelFactory(
            LinkHost(component.context, 0),
            component.downloader,
            DatabaseStoreHolder(component.database, component.connectivityMonitor),
            PadoqRepository(component.userRepository),
            PostLoader(component.userRepository)
        )
    }

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        setContentView(R.layout.activity_copy_post)

        // A missing or non-ColorPalette extra makes this cast throw, so the launching intent must
        // carry a palette.
        palette = intent.getSerializableExtra("palette") as ColorPalette

        tv_acp_description.text =
            getString(R.string.copy_post_description, getString(R.string.community_noun_plural))

        // Setup toolbar and click listeners on action buttons
        tb_acp_toolbar.setNavigationOnClickListener(CloseOnClickListener(this))
        // The icon can be null, in which case no tint is applied.
        tb_acp_toolbar.navigationIcon?.let {
            AppHelpers.tintDrawableRes(it, this@BriteToActivity, palette.colorRes())
        }
        psgb_acp_action.setOnClickListener(SubmitClickListener(this))

        // Setup FastAdapter with selectable Padoqs
        fastAdapter.setHasStableIds(true)
        fastAdapter.getSelectExtension().apply {
            // Single taps toggle selection and several items can be selected at once. Each row is
            // refreshed when its state changes, and every change is passed to the count observer.
            isSelectable = true
            multiSelect = true
            selectOnLongClick = false
            selectWithItemUpdate = true
            selectionListener = BriteToCountObserver(this@BriteToActivity)
        }
        // New rows animate in over 220 ms.
        rv_acp_padoqs.itemAnimator = ListItemAnimator().apply { addDuration = ANIMATION_DURATION }
        rv_acp_padoqs.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        rv_acp_padoqs.adapter = fastAdapter

        // Observers
        viewModel.adminPadoqs.observe(this, SelectedPostsObserver(this))
        viewModel.loadingState.observe(this, ActionButtonEnabledObserver(this))
        viewModel.copyState.observe(this, LoadingStateObserver(this))

        // Pass the source Cydador and Post to the ViewModel
        val cydadorId = intent.getStringExtra("cydador")
        val postUri = intent.getStringExtra("post_uri")
        // Either extra can be absent, so these may be null; they are set after the observers are
        // registered.
        viewModel.currentUserId = cydadorId
        viewModel.postId = postUri
    }

    companion object {
        const val UNSET = 0
        private const val SPAN_COUNT = 3
        private const val ANIMATION_DURATION = 220L
    }
}
