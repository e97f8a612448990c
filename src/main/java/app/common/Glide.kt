package app.common

import android.content.Context
import app.model6.GlideHolder
import bf.GlideRequests

/** The image requests of this context (GlideApp.with). */
val Context.glide: GlideRequests
    get() = GlideHolder.with(this)

/** The image requests of this view's screen (GlideApp.with(view)). */
fun glideFor(view: android.view.View): GlideRequests = GlideHolder.with(view)
