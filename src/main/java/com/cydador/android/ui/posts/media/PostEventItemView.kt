/*
 * Builds an event card by inflating a layout into itself, binding its child views once during
 * construction and forwarding taps on the decline and accept controls to caller-supplied
 * callbacks. Assigning palette recolors the title, both action controls, the status and the date
 * background, so the palette only takes effect once a caller assigns it after construction.
 */
package com.cydador.android.ui.posts.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.clicks.setDebouncedClickListener
import app.color.ColorResolver
import com.vitastudent.my.R
import databinding.PostEventItemBinding
import app.category.ColorPalette
import views.ViewFinder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * View for events
 */
class PostEventItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context,
    attrs) {
    /**
     * Assigned exactly once in init, after inflation, so no property initializer declared above
     * init may read it.
     */
    private val views: PostEventItemBinding

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val dateTimeFormat = SimpleDateFormat("dd MMM HH:mm", Locale.getDefault())

    var onViewDetailsClicked: (() -> Unit)? = null
    var onConfirmClicked: (() -> Unit)? = null
    var onDeclineClicked: (() -> Unit)? = null

    /**
     * The initial value goes straight into the backing field without running the setter, which
     * keeps construction from touching views before they are bound.
     */
    var palette: ColorPalette = ColorPalette.DEFAULT
        set(value) {
            field = value
            views.title.setTextColor(ColorResolver.getColor(context, palette.colorRes()))
            views.declineActive.applyPalette(palette)
            views.acceptNotActive.applyPalette(palette)
            views.status.applyPalette(palette)
            views.date.backgroundColorRes = palette.colorRes()
        }

    init {
        inflate(context, R.layout.layout_post_item_event, this)
        // Must follow inflate, since every lookup in bindViews searches the children that inflate
        // just added; a missing id throws here and aborts construction.
        views = bindViews()

        // Callbacks are read when the click fires, so they can be assigned or replaced at any time
        // after construction; a null callback makes the tap do nothing.
        views.declineActive.setDebouncedClickListener {
            onDeclineClicked?.invoke()
        }
        views.acceptNotActive.setDebouncedClickListener {
            onConfirmClicked?.invoke()
        }
    }

    private fun bindViews() = PostEventItemBinding(
        this,
        requireChildView(R.id.accept_not_active),
        requireChildView(R.id.date),
        requireChildView(R.id.decline_active),
        requireChildView(R.id.description),
        requireChildView(R.id.header_container),
        requireChildView(R.id.location),
        requireChildView(R.id.price),
        requireChildView(R.id.status),
        requireChildView(R.id.time),
        requireChildView(R.id.title)
    )

    // Looks up a child view of the inflated layout and fails on the first missing one
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> requireChildView(id: Int): T =
        ViewFinder.findChildView(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    enum class DisplayMode {
        NORMAL,
        DETAIL,
        PREVIEW
    }
}
