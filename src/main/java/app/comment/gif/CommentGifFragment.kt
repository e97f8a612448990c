/*
 * Shows a two-column paged grid of GIFs inside the media picker. It starts with a search for the
 * passed-in comment, or with trending GIFs when the comment is blank. injectComponent sets the
 * factory that the lazy viewModel needs, so it must run before onViewCreated first reads
 * viewModel. The view model hands out a new inner stream of pages and of load states for each
 * query, and ListStateObserver and LoadStateObserver relay them into adapter. Picks and unpicks
 * are written straight into the hosting MediaPickerActivity.
 */
package app.comment.gif

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.categoryselection.ComponentSupport
import app.component.AppComponent
import app.drawer.applyEditTextTint
import app.feedback.BaseFragment
import app.file.FilePair
import app.gifs.ui.GifAdapter
import app.gifs.ui.GifSearchViewModel
import app.model6.GlideHolder
import app.text2.EditTextUtils
import app.ui2.ViewUtils
import com.cydador.android.core.ui.mediapicker.MediaPickerActivity
import com.vitastudent.my.R
import dagger.internal.Preconditions
import kotlinx.android.synthetic.main.fragment_comment_bar_gif.*
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import androidx.paging.PagedList
import java.util.Objects

/**
 * These keys must match the ones MediaPickerPagerAdapter writes into the arguments bundle, or the
 * values are never read here.
 */
private const val ARG_PALETTE = "palette"
private const val ARG_COMMENT = "comment"
private const val ARG_MAX_PICKED = "max_picked"
private const val ARG_SELECTED_GIFS = "selected_gifs"

class CommentGifFragment : BaseFragment() {

    /**
     * Public because both observers reach it through the fragment; it is assigned in onViewCreated
     * before either observer is registered.
     */
    lateinit var adapter: GifAdapter

    private var currentPagedList: LiveData<PagedList<FilePair>>? = null
    private var currentLoadState: LiveData<GifSearchViewModel.LoadState>? = null

    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        // Throws if component is null; the checks below do the same for null providers.
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val downloader = component.downloader
        val repository = ComponentSupport.requireRepository(
            downloader,
            "Cannot return null from a non-@Nullable component method"
        )
        val localeProvider = component.localeProvider
        Objects.requireNonNull(localeProvider, "Cannot return null from a non-@Nullable component method")
        viewModelFactory = GifSearchViewModel.ViewModelFactory(
            downloader,
            repository,
            localeProvider
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_comment_bar_gif
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var palette: ColorPalette

    /**
     * Built on first access from viewModelFactory, so reading it before injectComponent makes the
     * lateinit read throw.
     */
    private val viewModel: GifSearchViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(GifSearchViewModel::class.java)
    }
    private lateinit var viewModelFactory: GifSearchViewModel.ViewModelFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing palette argument makes this cast fail, so the argument is required.
        palette = arguments?.getSerializable(ARG_PALETTE) as ColorPalette
        arguments?.getString(ARG_COMMENT)?.let { comment ->
            if (!comment.isBlank()) {
                et_fcbg_search.setText(comment)
            }
        }
        // A null or blank comment falls through to trending; for example "cats" runs a search,
        // while spaces show trending.
        viewModel.let { model ->
            arguments?.getString(ARG_COMMENT).let { comment ->
                if (!comment.isNullOrBlank()) {
                    model.search(comment)
                } else {
                    model.showTrending()
                }
            }
        }
        // Empty when the argument is absent, so nothing starts out marked as selected.
        val selectedGifs=arguments?.getParcelableArrayList<FilePair>(ARG_SELECTED_GIFS)?.toMutableSet() ?: mutableSetOf()
        adapter = GifAdapter(
            theme = palette,
            glideRequests = GlideHolder.with(this),
            onItemClick = { gifData->
                (activity as MediaPickerActivity).apply {
                    setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("chosen_gif", arrayListOf(gifData)))
                    finishAfterTransition()
                }
            },
            selectionMode = arguments?.getInt(ARG_MAX_PICKED, 1) ?: 1,
            selectedItems = selectedGifs,
            isSelectable = { gifData, shouldSelect ->
                (activity as MediaPickerActivity).let { pickerActivity ->
                    if (shouldSelect) {
                        // chosen
                        when (pickerActivity.isImageLimitReached()) {
                            true -> {
                                pickerActivity.showImageLimitToast()
                                false
                            }
                            false -> {
                                pickerActivity.gifs.add(gifData)
                                pickerActivity.updateActionButtonVisibility()
                                true
                            }
                        }
                    } else {
                        // unchosen
                        pickerActivity.gifs.apply {
                            // Removes every entry with the same last URL segment, not only the
                            // identical object.
                            removeAll(SameItemPredicate(gifData))
                        }
                        pickerActivity.updateActionButtonVisibility()
                        true
                    }
                }
            }
        )
        applyEditTextTint(et_fcbg_search, palette)
        // Searches with the current text when the callback's flag is false.
        EditTextUtils.setClickToFocus(et_fcbg_search) {
            if (!it) {
                viewModel.search(et_fcbg_search.text.toString())
            }
        }
        // Only IME_ACTION_GO searches, yet returning true consumes every editor action.
        et_fcbg_search.setOnEditorActionListener { textView, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    viewModel.search(textView.text.toString())
                }
            }
            true
        }
        val context = this@CommentGifFragment.requireContext()
        rv_fcbg_items.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        rv_fcbg_items.adapter = adapter
        // The previous inner stream loses its observers first, so pages from an earlier query
        // can't overwrite the grid; the spinner stays until LOADED arrives.
        viewModel.pagedLists.observe(viewLifecycleOwner, Observer<LiveData<PagedList<FilePair>>> {
            it?.let {
                currentPagedList?.removeObservers(viewLifecycleOwner)
                currentPagedList = it
                showLoading(true)
                it.observe(viewLifecycleOwner, ListStateObserver(this))
            }
        })
        // The same swap for load states, so only the latest query drives the trailing row.
        viewModel.loadStates.observe(viewLifecycleOwner, Observer<LiveData<GifSearchViewModel.LoadState>> { state1->
            state1?.let { state->
                currentLoadState?.removeObservers(viewLifecycleOwner)
                currentLoadState = state
                state.observe(viewLifecycleOwner, LoadStateObserver(this))
            }
        })
    }

    fun showLoading(show:Boolean) {
        if (show) {
            // The drawable is tinted with the palette colour each time before the loading view is
            // shown.
            l_fcbg_empty_loading.findViewById<MaterialProgressBar>(R.id.mpb_igns_progress).currentDrawable?.let {
                AppHelpers.tintDrawableRes(it, requireContext(), palette.colorRes())
            }
            ViewUtils.show(l_fcbg_empty_loading)
        } else {
            l_fcbg_empty_loading.visibility = View.GONE
        }
    }
}
