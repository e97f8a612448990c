package images

import android.app.Activity
import android.graphics.drawable.Drawable
import app.question.mapping.applyImagePlaceholders as withPlaceholders
import com.cydador.android.core.glide.AppRequestBuilder

/** The activity's Glide requests. */
fun Activity.imageLoader(): ImageLoader = GlideHolder.with(this)

/** The download and error placeholders (app.question.mapping's), under the name the badge rows import. */
fun AppRequestBuilder<Drawable>.applyImagePlaceholders() = withPlaceholders()
