/*
 * Shows a date as a day number and a short month name, inflated from layout_date_image_view over a
 * circular image chosen by backgroundColorRes. Each property setter writes straight into a child
 * view, so init inflates the layout before it applies the XML attribute.
 */
package com.cydador.android.core.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import app.model6.ResourceIds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateImageView constructor(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr) {

    /**
     * Both formats use the default locale taken at construction time; "d" has no leading zero, so
     * the fifth of a month shows as "5".
     */
    val dayFormat = SimpleDateFormat("d", Locale.getDefault())
    val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())

    var date: Date? = null
        set(value) {
            if (value != null) {
                findViewById<AppCompatTextView>(R.id.tv_ldiv_day).text = dayFormat.format(value)
                findViewById<AppCompatTextView>(R.id.tv_ldiv_mounth).text = monthFormat.format(value)
            } else {
                // A null date clears both texts rather than keeping the previous date.
                findViewById<AppCompatTextView>(R.id.tv_ldiv_day).text = null
                findViewById<AppCompatTextView>(R.id.tv_ldiv_mounth).text = null
            }
            field = value
        }

    @ColorRes
    var backgroundColorRes = R.color.colorPrimary
        set(value) {
            // The colour resource id is handed to setImageResource, so the circle shows that
            // resource as its image.
            findViewById<CircleImageView>(R.id.civ_ldiv_image).setImageResource(value)
            field = value
        }

    init {
        inflate(context, R.layout.layout_date_image_view, this)

        val defaultValue = 0

        if (attr != null) {
            val a = context.theme.obtainStyledAttributes(
                attr,
                ResourceIds.styleableFifth,
                defaultValue,
                defaultValue
            )

            try {
                // Reads index 0 of ResourceIds.styleableFifth and keeps the current value when it
                // is unset. Going through the setter applies it to the image. Without attrs the
                // setter never runs, so colorPrimary is never pushed to the view.
                backgroundColorRes = a.getResourceId(
                    0,
                    backgroundColorRes
                )
            } finally {
                // Recycling in finally releases the TypedArray even if a read throws.
                a.recycle()
            }
        }
    }
}
