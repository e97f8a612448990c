package common

import android.view.View
import app.model6.GlideHolder

/** The Glide requests of the view's screen, in the extension form the list rows call. */
fun View.glide() = GlideHolder.with(this)
