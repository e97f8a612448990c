// Glide.with(activity) under the name the post details' comment list imports.
package images

import android.app.Activity

fun imageRequests(activity: Activity): ImageLoader = GlideHolder.with(activity)
