package app.imageloading

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** The transition that loaded images show with: Glide's cross-fade. */
object Cursor2 {
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
