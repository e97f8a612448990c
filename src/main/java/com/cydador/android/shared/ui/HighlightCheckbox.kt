/*
 * A compound view that shows an icon and a label, and switches the label's text and colour with
 * the checked flag. It inflates its layout, reads styled attributes once at construction, and from
 * then on each setter of checked or either label calls updateViews to redraw from the current
 * state. Child views are found through findCachedView, which keeps each findViewById result by id.
 * Clicks on the view itself go to a PostClickHandler, while setOnClickListener only stores the
 * listener in clickListener.
 */
package com.cydador.android.shared.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.attrs.ResourceIds
import app.calendar.AppHelpers
import com.vitastudent.my.R
import app.cydador.creation.loadDrawable as loadDrawableWithDefault
import app.ui.PostClickHandler

class HighlightCheckbox(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Setting checked, checkedLabel or uncheckedLabel redraws at once; the icon and colour fields
     * do not, so call updateViews after changing those.
     */
    var checked = false
        set(value) {
            field = value
            updateViews()
        }

    var checkedLabel = ""
        set(value) {
            field = value
            updateViews()
        }

    var uncheckedLabel = ""
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Given to the image view only in init, and only when attributes are present, so assigning it
     * later does not change what is shown.
     */
    var icon: Drawable? = null

    @ColorRes
    var uncheckedColor = R.color.colorAccent
    @ColorRes
    var checkedColor = R.color.colorAccent

    var clickListener: View.OnClickListener? = null

    private var viewCache: HashMap<Int, View>? = null

    init {
        View.inflate(context, R.layout.layout_highlight_checkbox, this)
        // super is called because the override below only stores the listener in clickListener
        // instead of registering it.
        super.setOnClickListener(PostClickHandler(this))
        attrs?.let {
            // Indices into attrIds552: 0 checked label, 1 checked colour, 2 icon, 3 unchecked
            // colour (defaults to black here, not the accent), 4 unchecked label.
            val a = context.theme.obtainStyledAttributes(it, ResourceIds.attrIds552, 0, 0)
            try {
                // Assigning the labels runs their setters, so updateViews fires before the colours
                // are read; the finally block redraws once more with the final values.
                a.getString(0).let { value -> checkedLabel = value ?: "" }
                a.getString(4).let { value -> uncheckedLabel = value ?: "" }
                icon = a.loadDrawableWithDefault(context, 2)
                uncheckedColor = a.getResourceId(3, android.R.color.black)
                checkedColor = a.getResourceId(1, R.color.colorAccent)
            } finally {
                a.recycle()
                // In finally so that the image is set and a redraw happens even if reading an
                // attribute throws.
                findCachedView<ImageView>(R.id.iv_lhc_icon)
                        .setImageDrawable(icon)
                updateViews()
            }
        }
    }

    fun updateViews() {
        findCachedView<TextView>(R.id.tv_lhc_label).text = when {
            checked -> checkedLabel
            else -> uncheckedLabel
        }
        // These locals shadow the fields with resolved colour ints, while the fields themselves
        // stay resource ids.
        val uncheckedColor = ContextCompat.getColor(context, uncheckedColor)
        val checkedColor = ContextCompat.getColor(context, this.checkedColor)
        findCachedView<TextView>(R.id.tv_lhc_label).setTextColor(when {
            checked -> checkedColor
            else -> uncheckedColor
        })
        // The icon is tinted with the colour resource ids, not the resolved colours
        findCachedView<ImageView>(R.id.iv_lhc_icon).drawable?.let {
            AppHelpers.tintDrawableRes(it, context, when {
                checked -> this.checkedColor
                else -> this.uncheckedColor
            })
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    /**
     * Creates the cache on first use and stores each view it finds by id, so later lookups skip
     * findViewById. The cast is unchecked, so asking for a cached id as a different type fails
     * only where the result is used.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!![id] as T? ?: findViewById<T>(id).apply { viewCache!![id] = this }
    }
}
