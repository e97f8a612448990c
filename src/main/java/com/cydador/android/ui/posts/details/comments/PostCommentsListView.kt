/*
 * Hosts a scrollable list of post comments inside a FrameLayout and keeps it in step with a
 * PostCommentsStore built in the constructor from the application's component. The store's
 * LiveData streams are observed only between onCreated and onDestroy, which arrive through the
 * lifecycle observer's Listener interface. bindComments pushes filtered comments into the store,
 * while swipes, report results and load states change itemList entries in place and notify the
 * adapter by position. A nested scroll listener turns the RecyclerView's scroll metrics into a
 * percentage for onScroll.
 */
package com.cydador.android.ui.posts.details.comments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.LookupRequest
import app.billing.QueryDispatcher
import app.booking2.Invoice
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.color.ColorResolver
import app.component.ComponentProvider
import base.FragmentHost
import app.calendar.tintDrawableRes
import app.mapper.Mappers
import images.ImageLoader
import app.logging.Logger
import app.persona.PersonaRepository
import app.postcomments.CommentEventObserver
import app.postcomments.CommentThreadObserver
import app.postcomments.CommentsListObserver
import app.postcomments.CommentsRefreshHandler
import app.postcomments.DraneLioClickListener
import app.postcomments.PostCommentItem
import app.postcomments.PostCommentsRetryHandler
import app.postcomments.PostCommentsStore
import app.postcomments.ReplyLikeClickListener
import app.postcomments.ReplyRetryClickListener
import app.swipe.SwipeActionCallback
import app.ui2.ViewUtils
import com.vitastudent.my.R
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.layout_post_comments_list.view.*

class PostCommentsListView : FrameLayout, SwipeActionCallback.SwipeListener, PostCommentListViewLifecycleObserver.Listener {

    private companion object {
        const val DEFAULT_ZERO = 0
    }

    // Lateinit and assigned only in bindComments, so reading it before the first bind throws
    // UninitializedPropertyAccessException.
    lateinit var postRef: ImageLoader

    /**
     * A callback that is invoked whenever the list view is scrolled.
     *
     * The callback receives a float between 0f and 100f, corresponding to the scroll position (0f meaning the list is scrolled to the top, 100f meaning that it is scrolled to the bottom).
     */
    var onScroll: ((Float) -> Unit)? = null

    var onRefresh: (() -> Unit)? = null

    /** The host containing this list view.  */
    var fragmentRef: WeakReference<FragmentHost>? = null

    /** The post details screen hands the list its host (the comments controller's attach) before the first comments. */
    fun attach(host: FragmentHost) {
        // Replaces any earlier reference; bindComments also replaces it, and onDestroy clears
        // whichever one is current.
        fragmentRef = WeakReference(host)
    }

    /** The config for this list view. */
    lateinit var listConfig: CardDraft

    // setLoadState gives GENERIC_ERROR and CONNECTION_ERROR their own error views, and only
    // LOADING can show the progress bar; CONTENT takes none of these paths.
    enum class LoadState {
        CONTENT,
        LOADING,
        GENERIC_ERROR,
        CONNECTION_ERROR
    }

    // This same instance is handed to the adapter below, and onItemSwiped and onReportResult read
    // and change its entries by adapter position, so both must agree on positions.
    val itemList = ae.b_2<PostCommentItem>()

    private val adapter: zd.b_2<PostCommentItem> = zd.b_2<PostCommentItem>().apply {
        l(DEFAULT_ZERO, itemList)
    }

    var allowOpenDraneLio: Boolean = true

    // Fails fast with IllegalStateException when the application context is not a
    // ComponentProvider, because the store's dependencies come from that component. Registering
    // this view as the pending lifecycle listener lets it get onCreated and onDestroy.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.layout_post_comments_list, this)

        val applicationContext = context.applicationContext
        if (applicationContext !is ComponentProvider) {
            throw IllegalStateException("The application context you have passed does not implement CoreComponentProvider")
        }
        val appComponent = applicationContext.provideComponent()
        listViewViewModel = PostCommentsStore(
            PersonaRepository(),
            appComponent.downloader,
            LookupRequest(appComponent.userRepository),
            QueryDispatcher(appComponent.userRepository, 4)
        )
        PostCommentListViewLifecycleObserver.pendingListener = WeakReference(this)
        rv_lpcl_comments.layoutManager = LinearLayoutManager(context).apply {
            reverseLayout = false
            stackFromEnd = false
        }
        rv_lpcl_comments.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        rv_lpcl_comments.itemAnimator = DefaultItemAnimator()
        // Stable ids let onReportResult find an item's position from the comment id via
        // Mappers.stableLongId.
        adapter.setHasStableIds(true)
        adapter.o().add(DraneLioClickListener(this))
        adapter.o().add(PostCommentItem.CancelDeleteSwipeAction())
        adapter.o().add(ReplyLikeClickListener(this))
        adapter.o().add(ReplyRetryClickListener(this))
        rv_lpcl_comments.adapter = adapter
        rv_lpcl_comments.addOnScrollListener(PostCommentsListViewScrollListener(rv_lpcl_comments, this))
        rv_lpcl_comments.overScrollMode = View.OVER_SCROLL_NEVER
        // The observers are created last, once the view is set up, because onCreated and onDestroy
        // dereference them with !!.
        stateObserver = CommentEventObserver(this)
        errorObserver = CommentThreadObserver(this)
        commentsObserver = CommentsListObserver(this)
    }

    override fun onCreated() {
        // observeForever ignores lifecycle, so these registrations last until onDestroy removes
        // them; skipping onDestroy would keep this view reachable from the store.
        listViewViewModel.commentEvent.observeForever(stateObserver!!)
        listViewViewModel.comments.observeForever(commentsObserver!!)
        listViewViewModel.actionEvent.observeForever(errorObserver!!)
    }

    /** The observer for the state. */
    private val stateObserver: Observer<PostCommentsStore.CommentStateEvent>

    /** The observer for the action events. */
    private val errorObserver: Observer<PostCommentsStore.CommentActionEvent>

    /** The observer for the list of comments. */
    private val commentsObserver: Observer<List<Invoice>>

    // A swipe opposite to the current state closes the item: state RIGHT with a LEFT swipe, or
    // LEFT with a RIGHT swipe, returns to ACTION_STATE_IDLE. Any other swipe stores the new
    // direction, for example IDLE with a LEFT swipe becomes LEFT.
    override fun onItemSwiped(position: Int, direction: Int) {
        val item = itemList.e(position)
        if (item.swipeState == ItemTouchHelper.RIGHT && direction == ItemTouchHelper.LEFT
            || item.swipeState == ItemTouchHelper.LEFT && direction == ItemTouchHelper.RIGHT
        ) {
            item.swipeState = ItemTouchHelper.ACTION_STATE_IDLE
        } else {
            item.swipeState = direction
        }
        adapter.notifyItemChanged(position)
    }

    // Each assignment re-tints the loading drawable and the state view, then builds a swipe
    // callback. The callback handles LEFT swipes, draws a white-tinted icon with a 32dp margin on
    // the palette's resolved colour, and is attached to the list through a new ItemTouchHelper.
    var palette: ColorPalette = ColorPalette.DEFAULT
        set(value) {
            field = value
            mpb_lpcl_loading.indeterminateDrawable.tintDrawableRes(context, value.colorRes())
            aiv_lpcl_state_info.palette = value
            val delete = ContextCompat.getDrawable(context, R.drawable.ic_more_horizontal_grey)?.apply {
                tintDrawableRes(context, R.color.white)
            }
            val bg = ColorResolver.resolve(context, value.colorRes())
            lateinit var callback: SwipeActionCallback
            callback = SwipeActionCallback(this, delete, ItemTouchHelper.LEFT, bg).apply {
                setIconMarginDp(context, 32)
            }
            ItemTouchHelper(callback).attachToRecyclerView(rv_lpcl_comments)
        }

    /** setLoadState, under the name the comment screens' observers call. */
    fun showLoadState(loadState: LoadState) = setLoadState(loadState)

    // The list animation runs only when the adapter has items and the state is not GENERIC_ERROR.
    // The progress bar shows only for LOADING while the RecyclerView is not VISIBLE. The generic
    // error view appears whether or not the list is empty, but the connection error view appears
    // only for an empty list.
    fun setLoadState(loadState: LoadState) {
        aiv_lpcl_state_info.hide()
        val isContentEmpty = isListEmpty()
        if (!isContentEmpty && loadState != LoadState.GENERIC_ERROR) {
            ViewUtils.setVisibleAnimated(rv_lpcl_comments, false, 1)
        }
        val hideContentAnimated = rv_lpcl_comments.visibility != View.VISIBLE && loadState == LoadState.LOADING
        rl_lpcl_loading_bar.visibility = if (hideContentAnimated) View.VISIBLE else View.GONE
        when (loadState) {
            LoadState.GENERIC_ERROR -> {
                aiv_lpcl_state_info.update("lottieanimations/spaceman.json", context.getString(R.string.post_comments_state_error_title), context.getString(R.string.post_comments_state_error_description), true, context.getString(R.string.post_comments_state_error_action))
                aiv_lpcl_state_info.onActionClick = PostCommentsRetryHandler(this)
            }
            else -> Unit
        }

        if (isListEmpty()) {
            when (loadState) {
                LoadState.CONNECTION_ERROR -> {
                    aiv_lpcl_state_info.update("lottieanimations/spaceman.json", context.getString(R.string.post_comments_state_no_connection_title), context.getString(R.string.post_comments_state_no_connection_description), true, context.getString(R.string.post_comments_state_no_connection_action))
                    aiv_lpcl_state_info.onActionClick = CommentsRefreshHandler(this)
                }
                else -> Unit
            }
        }
    }


    // error is checked against the two classes passed in, so callers choose which result types
    // count as failure and which count as in progress.
    fun onReportResult(error: Any, commentId: String, failure: KClass<*>, loading: KClass<*>, isCommentReported: Boolean) {
        val position = adapter.a(Mappers.stableLongId(commentId))


        // Both event classes are matched against the same result. The item is marked deleting only
        // while loading, and the flag is cleared on failure. The toast appears only on failure.
        if (failure.isInstance(error) || loading.isInstance(error)) {
            itemList.e(position).isDeleting = loading.isInstance(error)
            adapter.notifyItemChanged(position)
            if (failure.isInstance(error)) {
                Toast.makeText(context, R.string.error_try_again, Toast.LENGTH_SHORT).show()
            }
        } else {
            // A reported comment, matched by its stable id, is removed from the list. A plain result
            // instead resets the item to swipeable and idle.
            if (isCommentReported) {
                // The position is looked up again by stable id. A lookup result of -1 leaves the
                // list untouched; any other index is dropped from the current items through
                // filterIndexed before the result is handed back to itemList.
                val reported = itemList.b(Mappers.stableLongId(commentId))
                if (reported != -1) {
                    itemList.u(itemList.n().filterIndexed { index, _ -> index != reported }, false, null)
                }
            } else {
                Toast.makeText(context, R.string.post_comments_report_successful, Toast.LENGTH_SHORT).show()
                val item = itemList.e(position)
                item.isDeleting = false
                item.swipeable = true
                item.swipeState = ItemTouchHelper.ACTION_STATE_IDLE
                adapter.notifyItemChanged(position)
            }
        }
    }

    // Emptiness is judged from the adapter's count, not from itemList directly.
    fun isListEmpty(): Boolean {
        return adapter.itemCount == 0
    }

    /**
     * Scrolls to last item of the list.
     *
     * @param delayed  whether the scroll is delayed by 200 ms.
     */
    fun scrollToLastItem(delayed: Boolean) {
        // The count is checked again inside the posted block because the list can change during
        // the delay. With 5 items the scroll targets position 4.
        if ((rv_lpcl_comments.adapter?.itemCount ?: 0) > 0) {
            postDelayed({
                if ((rv_lpcl_comments.adapter?.itemCount ?: 0) > 0) {
                    rv_lpcl_comments.smoothScrollToPosition((rv_lpcl_comments.adapter?.itemCount ?: 1) - 1)
                }
            }, if (delayed) 200L else 0L)
        }
    }

    /**
     * Scroll to the first element of the list view.
     */
    fun scrollToTop() {
        // An empty adapter skips the scroll, so position 0 is never requested on an empty list.
        if ((rv_lpcl_comments.adapter?.itemCount ?: 0) > 0) {
            rv_lpcl_comments.smoothScrollToPosition(0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun bindComments(postRef: ImageLoader, comments: List<Invoice>?, fragmentRef: FragmentHost, config: CardDraft) {
        this.postRef = postRef
        this.listConfig = config
        this.fragmentRef = WeakReference(fragmentRef)
        if (comments != null) {
            listViewViewModel.mutableComments.value = comments.filterNotNull().filterNot { listViewViewModel.seenIds.contains(it.title) }

        }
    }

    /**
     * The store providing the comments of the list view.
     */
    var listViewViewModel: PostCommentsStore

    /**
     * Clears all subscriptions.
     */
    override fun onDestroy() {
        // Observers are removed in the reverse of onCreated's pairing, the store's disposables are
        // cleared, and the host reference is released so the view no longer holds it.
        Logger.log("Post comments list onDestroy")
        listViewViewModel.commentEvent.removeObserver(stateObserver!!)
        listViewViewModel.comments.removeObserver(commentsObserver!!)
        listViewViewModel.actionEvent.removeObserver(errorObserver!!)
        listViewViewModel.disposables.clear()
        fragmentRef?.clear()
    }

    /**
     * A [RecyclerView.OnScrollListener] reporting the scroll percentage of the list to [onScroll].
     */
    class PostCommentsListViewScrollListener(
        private val recyclerView: RecyclerView,
        private val listView: PostCommentsListView
    ) : RecyclerView.OnScrollListener() {

        /**
         * Percentage is offset over the scrollable distance (range minus extent): offset 300,
         * extent 1000 and range 1600 give 300 / 600 × 100 = 50. When content fits the viewport,
         * range minus extent is 0 or less and 0 is reported, which avoids a division by zero.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val offset = this.recyclerView.computeVerticalScrollOffset()
            val extent = this.recyclerView.computeVerticalScrollExtent()
            val range = this.recyclerView.computeVerticalScrollRange()
            val percentage = if (range - extent > 0) (100.0 * offset / (range - extent).toFloat()).toFloat() else 0f
            listView.onScroll?.invoke(percentage)
        }
    }
}
