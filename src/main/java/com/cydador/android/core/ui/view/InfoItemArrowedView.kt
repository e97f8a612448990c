/*
 * A ConstraintLayout row whose properties write straight into child views of an inflated layout
 * when assigned. Property initializers set only the backing fields, so views change only when init
 * or a caller assigns a value. init inflates the layout first and then feeds the XML attributes
 * through the same setters, so the setters can find their views.
 */
package com.cydador.android.core.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.cydador.creation.loadDrawable as loadDrawableWithDefault
import com.vitastudent.my.R
import app.ui2.visible

class InfoItemArrowedView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {


    var label: String = ""
        set(value) {
            findViewById<TextView>(R.id.tv_liiav_label).text = value
            field = value
        }


    var value: String = ""
        set(value) {
            findViewById<AppCompatTextView>(R.id.tv_liiav_value).text = value
            field = value
        }

    /**
     * Empty strings are ignored: the view keeps its visibility and text, and the field keeps its
     * previous value.
     */
    var additionalValue: String = ""
        set(value) {
            if (value.isNotEmpty()) {
                findViewById<AppCompatTextView>(R.id.tv_liiav_additional_value).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_liiav_additional_value).text = value
                field = value
            }
        }

    /**
     * A null or blank hint hides the view and leaves its old text in place.
     */
    var hint: String? = null
        set(value) {

            if (value == null || value.isBlank()) {
                findViewById<TextView>(R.id.tv_liiav_hint).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_liiav_hint).text = value
                findViewById<TextView>(R.id.tv_liiav_hint).visible()
            }
            field = value
        }

    var showChevron: Boolean = true
        set(value) {
            findViewById<ImageView>(R.id.iv_liiav_chevron).visibility= if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * Takes a resolved color int, unlike linkColor.
     */
    var labelColor: Int = 0
        set(value) {
            findViewById<TextView>(R.id.tv_liiav_label).setTextColor(value)
            field = value
        }

    /**
     * Takes a color resource ID, resolved here. init never sets it, so the value text keeps its
     * layout color until a caller assigns one.
     */
    var linkColor: Int = -1
        set(value) {
            field = value
            findViewById<AppCompatTextView>(R.id.tv_liiav_value).setTextColor(ContextCompat.getColor(context, value))
        }

    /**
     * A null drawable hides the icon view.
     */
    var valueIconStart: Drawable? = null
        set(value) {
            findViewById<ImageView>(R.id.iv_liiav_value_icon).visibility = if(value != null) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.iv_liiav_value_icon).setImageDrawable(value)
            field = value
        }

    init {
        View.inflate(context, R.layout.layout_info_item_arrowed_view, this)
        // Without attributes nothing is applied, and the views keep their layout defaults.
        if (attrs != null) {
            val ta =
                context.theme.obtainStyledAttributes(attrs, R.styleable.InfoItemArrowedView, 0, 0)

            try {
                // Missing strings become empty, while the hint stays null and so is hidden.
                label = ta.getString(R.styleable.InfoItemArrowedView_label) ?: ""
                value = ta.getString(R.styleable.InfoItemArrowedView_value) ?: ""
                additionalValue = ta.getString(R.styleable.InfoItemArrowedView_additional_value) ?: ""
                hint = ta.getString(R.styleable.InfoItemArrowedView_hint)
                // The chevron shows unless the XML turns it off.
                showChevron = ta.getBoolean(R.styleable.InfoItemArrowedView_show_chevron, true)
                labelColor = ta.getColor(
                    R.styleable.InfoItemArrowedView_label_text_color,
                    ContextCompat.getColor(context, R.color.primaryTextColor)
                )
                valueIconStart =
                    ta.loadDrawableWithDefault(
                        context,
                        R.styleable.InfoItemArrowedView_value_icon_left
                    )

            } finally {
                // Recycling in finally releases the TypedArray even if a setter throws.
                ta.recycle()
            }
        }
    }
}
