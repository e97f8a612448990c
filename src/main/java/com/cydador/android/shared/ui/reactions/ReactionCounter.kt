/*
 * Shows a reaction icon beside a count, with the icon, its tint and the count's color following an
 * on/off state. Every property setter writes straight into child views, so the setters rely on the
 * layout inflated in init. Turning the state on or off also moves the count by one. Styled
 * attributes are read in an order that lets the count from the attributes replace that change.
 */
package com.cydador.android.shared.ui.reactions

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import b0.b_2
import com.vitastudent.my.R
import app.calendar.tintDrawableRes
import app.reactions.ReactionClickListener
import app.attrs.ResourceIds
import app.ui2.setVisible

/**
 * Toggleable reaction icon with a counter next to it.
 */
class ReactionCounter(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {
    /**
     * Setting the count always makes the number visible, even when the counter is hidden, so
     * showCounter has to be applied after it.
     */
    var amount = 0
        set(value) {
            findViewById<TextView>(R.id.tv_rbl_value).visibility = VISIBLE
            findViewById<TextView>(R.id.tv_rbl_value).text = value.toString()
            field = value
        }

    var onToggle: ((Boolean, Int) -> Unit)? = null

    var toggledOffDrawable = R.drawable.ic_thumb_like_outline
        set(value) {
            // The image changes only when this drawable belongs to the current state; otherwise it
            // is just stored for the next toggle.
            if (!toggledOn) {
                findViewById<ImageView>(R.id.iv_rbl_image).setImageResource(value)
            }
            field = value
        }

    var toggledOnDrawable = R.drawable.ic_thumb_like_filled
        set(value) {
            if (toggledOn) {
                findViewById<ImageView>(R.id.iv_rbl_image).setImageResource(value)
            }
            field = value
        }

    @ColorRes
    var highlightColor = R.color.reaction_blue

    var toggleEnabled = true

    var toggledOn = true
        set(value) {
            // Example: with amount 4, turning on gives 5 and turning off again gives 4; turning
            // off at 0 leaves 0.
            if (value) {
                findViewById<ImageView>(R.id.iv_rbl_image).setImageResource(toggledOnDrawable)
                ++amount
            } else {
                findViewById<ImageView>(R.id.iv_rbl_image).setImageResource(toggledOffDrawable)
                if (amount > 0) {
                    --amount
                }
            }

            // On uses highlightColor and off uses a fixed grey; the same resource tints the icon
            // and colors the text.
            @ColorRes val colorRes = if (value) highlightColor else R.color.reaction_grey
            val resolvedColor = b_2.b(context, colorRes)

            // Runs after the image is replaced above, so the tint lands on the new drawable.
            findViewById<ImageView>(R.id.iv_rbl_image).drawable?.tintDrawableRes(context, colorRes)
            findViewById<TextView>(R.id.tv_rbl_value).setTextColor(resolvedColor)
            field = value
        }

    var showCounter: Boolean = true
        set(value) {
            findViewById<TextView>(R.id.tv_rbl_value).setVisible(value)
            field = value
        }

    init {
        inflate(context, R.layout.layout_reaction_button, this)
        setOnClickListener(ReactionClickListener(this))
        if (attrs != null) {
            // With null attrs nothing is read, so the property defaults stay and this block sets
            // no image.
            val typedArray = context.theme.obtainStyledAttributes(attrs, ResourceIds.attrIds89, 0, 0)
            try {
                // Indices are positions in ResourceIds.attrIds89 and must follow that
                // array's order.
                toggledOffDrawable = typedArray.getResourceId(5, R.drawable.ic_thumb_like_outline)
                toggledOnDrawable = typedArray.getResourceId(7, R.drawable.ic_thumb_like_filled)
                highlightColor = typedArray.getResourceId(1, R.color.reaction_blue)
                // toggledOn is set before amount, so the count read from the attributes replaces
                // the plus or minus one that its setter applies.
                toggledOn = typedArray.getBoolean(6, false)
                toggleEnabled = typedArray.getBoolean(0, true)
                amount = typedArray.getInteger(3, 0)
                // Set last because the amount setter above forces the number visible.
                showCounter = typedArray.getBoolean(2, true)
                // Reapplies the image for the final state once both drawables and the state are
                // known.
                if (toggledOn) {
                    findViewById<ImageView>(R.id.iv_rbl_image).setImageResource(toggledOnDrawable)
                } else {
                    findViewById<ImageView>(R.id.iv_rbl_image).setImageResource(toggledOffDrawable)
                }
            } finally {
                // Recycled in finally so the array is released even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
    }
}
