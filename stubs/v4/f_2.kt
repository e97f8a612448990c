// Glide's RequestOptions under its shrunken name: H() is centerCropTransform(), i() centerCrop(), m() dontAnimate().
package v4

import com.bumptech.glide.request.RequestOptions

open class f_2 : RequestOptions() {
    fun i(): RequestOptions = centerCrop()

    fun m(): RequestOptions = dontAnimate()

    companion object {
        @JvmStatic
        fun H(): RequestOptions = centerCropTransform()
    }
}
