/*
 * A clickable row that shows a label, a value beneath it and an optional chevron. Each property
 * setter writes to its child view before it stores the field, so the views and properties stay in
 * step after construction. Styled attributes, when present, go through those same setters in init,
 * and taps go to a PostClickHandler2 built around this view.
 */
package com.cydador.android.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.attrs.ResourceIds
import com.vitastudent.my.R
import app.ui.PostClickHandler2

class InfoItemBelowValueArrowedView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var label = ""
        set(value) {
            findCachedView<TextView>(R.id.tv_iibvav_label).text = value
            field = value
        }

    var value = ""
        set(text) {
            findCachedView<TextView>(R.id.tv_iibvav_value).text = text
            field = text
        }

    var showChevron = true
        set(value) {
            // False sets GONE rather than INVISIBLE, so the hidden chevron takes up no layout
            // space.
            findCachedView<ImageView>(R.id.iv_iibvav_chevron).visibility = when {
                value -> View.VISIBLE
                else -> View.GONE
            }
            field = value
        }

    var onClick: (() -> Unit)? = null

    private var viewCache: HashMap<Int, View>? = null

    init {
        View.inflate(context, R.layout.layout_info_item_below_value_arrowed_view, this)
        setOnClickListener(PostClickHandler2(this))
        attrs?.let {
            // Indices into attrIds595: 0 label, 1 chevron flag (default true), 2 value. Without
            // attrs the setters never run and the views keep the layout's content.
            val a = context.theme.obtainStyledAttributes(it, ResourceIds.attrIds595, 0, 0)
            try {
                a.getString(0).let { value -> label = value ?: "" }
                a.getString(2).let { value -> this.value = value ?: "" }
                a.getBoolean(1, true).let { value -> showChevron = value }
            } finally {
                a.recycle()
            }
        }
    }

    /**
     * The first lookup for each id is stored in viewCache and reused by later calls, so the
     * setters above avoid repeated findViewById calls.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!![id] as T? ?: findViewById<T>(id).apply { viewCache!![id] = this }
    }
}
