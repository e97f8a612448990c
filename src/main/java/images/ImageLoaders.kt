package images

import android.app.Activity

/** The activity's Glide requests. */
fun Activity.imageLoader(): ImageLoader = GlideHolder.with(this)
