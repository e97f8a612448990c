// The crop Glide applies before a circle crop (its CenterCrop), under the name the notification
// icon loader uses.
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

object CacheStrategy {
    @JvmField
    val CIRCLE_STRATEGY: Transformation<Bitmap> = CenterCrop()
}
