// Glide's RequestListener with its methods under shrunken names; hands on to it.
package v4

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

interface e_2<R> : RequestListener<R> {
    /** onLoadFailed */
    fun c(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean

    /** onResourceReady */
    fun f(resource: R?, model: Any?, target: Target<R>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean =
        c(e, model, target, isFirstResource)

    override fun onResourceReady(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean =
        f(resource, model, target, dataSource, isFirstResource)
}
