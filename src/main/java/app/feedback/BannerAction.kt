/*
 * When invoked with a context, shows a banner that has the given title, an optional icon and an
 * optional text colour.
 */
package app.feedback

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import banner.Banner
import com.vitastudent.my.R

class BannerAction(val title: String, val iconRes: Int?, @ColorRes val colorRes: Int?) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val builder = Banner.Builder(context)
        builder.title = title
        // The background is always the reaction red colour; only the icon and the text colour
        // depend on the constructor arguments.
        builder.backgroundColor = ContextCompat.getColor(context, R.color.reaction_red)

        iconRes?.let { builder.iconRes = it }

        if (colorRes != null) {
            builder.textColor = ContextCompat.getColor(context, colorRes)
        } else {
            builder.textColor = ContextCompat.getColor(context, R.color.white)
        }

        builder.show()
    }
}
