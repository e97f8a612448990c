/*
 * Shows a horizontal RecyclerView of top bar items inside one list row and slides it back and
 * forth. createBinding inflates the container and sets up the layout manager, spacing, click and
 * touch handling. bindWithPayloads attaches the inner adapter, submits the model and starts an
 * AutoScroller that scrolls toward the last item. The scroller's tick runnable flips direction and
 * scrolls again. cancelTimer removes that runnable from the handler and drops the binding, and it
 * runs from bind, unbind and the touch listener's setup.
 */
package com.cydador.android.ui.tile.menu.display

import adapter.FormReplyAdapter
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding2.ListContainerBinding
import com.vitastudent.my.R
import app.menu.ui.ModelBindingAdapter
import app.menu.ui.TileMenuClickHandler
import app.menu.ui.TileSpacingDecoration
import app.menu.ui.TopBarItem
import app.menu.ui.TouchStopListener
import app.model2.Entry
import java.lang.ref.WeakReference

/**
 * Adapter for displaying the top navigation bar in the menu view.
 */
class TopBarAdapter(
    items: List<TopBarItem>,
    val onSelect: (Entry) -> Unit
) : ModelBindingAdapter<ListContainerBinding, List<TopBarItem>>(items) {
    val itemAdapter = FormReplyAdapter<TopBarItem>()

    var autoScroller: AutoScroller? = null

    override val type: Int =
        R.id.fastadapter_top_bar_container_item

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ListContainerBinding {
        val view = inflater.inflate(R.layout.item_top_bar_container, group, false)
        // A missing top_bar child throws with the resource name in the message, not a bare null
        // failure.
        val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.top_bar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.top_bar)
            )
        // The layout's root must be a LinearLayout; it is used both as the binding root and as its
        // container view.
        val layout = view as LinearLayout
        val binding = ListContainerBinding(layout, listView, layout)
        // A null parent group throws here, because the context and both handlers below depend on
        // it.
        val context = group!!.context
        listView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(TileSpacingDecoration())
        }
        itemAdapter.onClickCallback = TileMenuClickHandler(this, group)
        listView.setOnTouchListener(TouchStopListener(this, group))
        return binding
    }

    override fun bindWithPayloads(binding: ListContainerBinding, payloads: MutableList<Any>) {
        binding.listView.adapter = itemAdapter
        itemAdapter.submitItems(model)
        // itemCount is captured now, so the end target stays fixed at the count present at bind
        // time; for example, 5 items give a target of 4.
        autoScroller = AutoScroller(binding, itemAdapter.count).apply {
            scroll()
        }
    }

    override fun unbind(binding: ListContainerBinding) {
        cancelTimer()
    }

    override fun bind(binding: ListContainerBinding) {
        cancelTimer()
    }

    /**
     * Helper function to cancel any running scroll timers.
     */
    fun cancelTimer() {
        x00.a_2.a.a("Cancelling timer")
        // Clearing viewRef makes any later scroll() on this instance do nothing, because it reads
        // the binding through viewRef first.
        autoScroller?.run {
            handler.removeCallbacks(tick)
            viewRef.clear()
            autoScroller = null
        }
    }

    enum class ScrollDirection {
        End,
        Start,
    }

    /**
     * Helper class for automatically scrolling the navigation bar to its last or first item,
     * depending on the current scroll direction.
     *
     * @param binding The binding for the navigation bar.
     * @property itemCount The number of items in the navigation bar.
     */
    class AutoScroller(
        binding: ListContainerBinding,
        val itemCount: Int
    ) {
        /**
         * Starting at End means the first scroll() after binding heads for the last item.
         */
        var direction = ScrollDirection.End
        val handler = g0.c_2.a(Looper.getMainLooper())
        /**
         * A weak reference keeps a pending scroll from holding the binding, and its views, in
         * memory.
         */
        val viewRef = WeakReference(binding)
        val tick = Runnable {
            direction = when (direction) {
                ScrollDirection.Start -> ScrollDirection.End
                ScrollDirection.End -> ScrollDirection.Start
            }
            scroll()
        }

        /**
         * Scroll the navigation bar to the last or first item, depending on the current scroll
         * direction.
         */
        fun scroll() {
            viewRef.get()?.run {
                // Nothing is scrolled when the binding has already been released or has no list
                // view.
                val ctx = listView?.context
                if (ctx != null) {
                    val scroller = AutoSmoothScroller(this@AutoScroller, ctx, ctx).apply {
                        targetPosition =
                            if (direction == ScrollDirection.End) itemCount - 1 else 0
                    }
                    viewRef.get()?.listView?.layoutManager?.startSmoothScroll(scroller)
                }
            }
        }
    }
}
