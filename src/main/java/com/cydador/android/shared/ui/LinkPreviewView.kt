/*
 * Previews a link from a MediaItem: its path as the title, its name as the source URL and its
 * caption as the image URL, with an optional close button and a loading spinner. bind is the entry
 * point. It keeps the last bound name in currentUrl and rebuilds the card only when that changes;
 * otherwise it just reapplies the highlight when highlightText changed. Images load through
 * GlideHolder and text through setHighlightedText. The close icon's tint follows palette, and
 * setPrimaryColor tints the spinner.
 */
package com.cydador.android.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.calendar.AppHelpers
import app.category.ColorPalette
import ui.clicks.setDebouncedClickListener
import com.vitastudent.my.R
import app.drawer.setHighlightedText
import app.event.MediaItem
import app.ui.handlers.MultiActionClickHandler
import app.model6.GlideHolder
import app.ui2.setVisible

class LinkPreviewView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * setImage reads this, and the image stays hidden while it is true; setLoading keeps it in
     * step with the spinner.
     */
    private var loading = false
    var currentUrl: String? = null
    var linkCallback: ((MediaItem, String) -> Unit)? = null
    var removeListener: (() -> Unit)? = null
    var highlightText: String? = null
    var linkTag: String? = null
    var linkData: MediaItem? = null
    var linkUrl = ""
        private set

    /**
     * The setter tints the close icon before it stores the value; init applies the default once,
     * because the initial value skips the setter.
     */
    var palette = ColorPalette.DEFAULT
        set(value) {
            applyPalette(value)
            field = value
        }

    private var viewCache: HashMap<Int, View>? = null

    init {
        View.inflate(context, R.layout.layout_link_preview, this)
        this.setDebouncedClickListener(onClick = MultiActionClickHandler(this)::handleClick)
        applyPalette(palette)
    }

    private fun setLoading(loading: Boolean) {
        findCachedView<ProgressBar>(R.id.mpb_llp_loading).visibility = when {
            loading -> View.VISIBLE
            else -> View.GONE
        }
        this.loading = loading
    }

    private fun setImage(url: String) {
        // Visibility depends on loading and on whether the url is empty; the load below is issued
        // in either case.
        findCachedView<ImageView>(R.id.iv_llp_image).visibility = when {
            !loading && url.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }

        GlideHolder.with(context.applicationContext).asDrawable().load(url)
            .clone().into(findCachedView<ImageView>(R.id.iv_llp_image))
    }

    private fun setLinkTitle(title: String) {
        setHighlightedText(
            findCachedView<TextView>(R.id.tv_llp_title),
            context, title, highlightText
        )
    }

    private fun setLinkUrl(url: String) {
        setHighlightedText(
            findCachedView<TextView>(R.id.tv_llp_source),
            context, url, highlightText
        )
        // Holds whatever was last shown, including the empty string written while the card is
        // cleared.
        this.linkUrl = url
    }

    fun applyPalette(palette: ColorPalette) {
        AppHelpers.tintDrawableRes(
            findCachedView<ImageView>(R.id.iv_llp_close).drawable,
            context, palette.colorRes()
        )
    }

    fun setPrimaryColor(color: Int) {
        // The spinner may have no indeterminate drawable, hence the check; SRC_IN swaps its
        // colours for the given one and keeps its shape.
        val mConnectingDrawable = findCachedView<ProgressBar>(R.id.mpb_llp_loading).indeterminateDrawable
        if (mConnectingDrawable != null) {
            mConnectingDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color, BlendModeCompat.SRC_IN
            )
        }
    }

    fun setRefreshStatus(isRefreshing: Boolean) {
        setLoading(isRefreshing)
    }

    fun bind(item: MediaItem,
        highlightText: String?,
        tag: String?,
        linkCallback: ((MediaItem, String) -> Unit)?
    ) {
        // Compared before the field is overwritten, and used only when the bound name is
        // unchanged.
        val highlightTextChanged = highlightText != this.highlightText

        this.linkData = item
        this.highlightText = highlightText
        this.linkCallback = linkCallback
        this.linkTag = tag

        val link = item.name
        // A null name hides the whole view; the fields assigned above keep their new values and
        // currentUrl is left untouched.
        if (link != null) {
            // Example: binding the same name twice with a new search term skips the reload and
            // only highlights the title and source again, while a different name clears and
            // refills everything.
            if (currentUrl != link) {
                currentUrl = item.name
                setLinkTitle("")
                setLinkUrl("")
                setImage("")
                // The close button is set up only when the name changes, so a removeListener set
                // later takes effect from the next different link; the click reads removeListener
                // at tap time.
                if (removeListener != null) {
                    findCachedView<ImageView>(R.id.iv_llp_close).setVisible()
                    findCachedView<ImageView>(R.id.iv_llp_close).setOnClickListener {
                        removeListener?.also {
                            it()
                        }
                    }
                } else {
                    findCachedView<ImageView>(R.id.iv_llp_close).visibility = View.GONE
                }
                // Runs before setImage so that setImage sees loading as false when it decides the
                // image's visibility.
                setRefreshStatus(false)
                setLinkTitle(item.path ?: "")
                setLinkUrl(item.name ?: "")
                setImage(item.caption ?: "")
            } else if (highlightTextChanged) {
                setLinkTitle(item.path ?: "")
                setLinkUrl(item.name ?: "")
            }
            setVisible()
        } else {
            visibility = View.GONE
        }
    }

    fun <T : View> findCachedView(@IdRes id: Int): T {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!![id] as T? ?: findViewById<T>(id).apply { viewCache!![id] = this }
    }
}
