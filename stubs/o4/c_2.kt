// Glide's DrawableTransitionOptions under its shrunken name; hands on to Glide.
package o4

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

object c_2 {
    /** withCrossFade() */
    @JvmStatic fun c(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
