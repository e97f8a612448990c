package app.ui2

import android.widget.ImageView
import app.model6.GlideHolder

/**
 * Loads the image at url into this view through Glide; a null url clears it.
 */
fun ImageView.loadImage(url: String?) {
    GlideHolder.with(this)
        .asDrawable()
        .load(url)
        .into(this)
}
