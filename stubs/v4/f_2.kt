// Glide's RequestOptions under its shrunken name: H() is centerCropTransform().
package v4

import com.bumptech.glide.request.RequestOptions

open class f_2 : RequestOptions() {
    companion object {
        @JvmStatic
        fun H(): RequestOptions = centerCropTransform()
    }
}
