// Lottie's SimpleLottieValueCallback with its method under a shrunken name.
package u3

import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

interface d_2<T> : SimpleLottieValueCallback<T> {
    /** getValue */
    fun a(frameInfo: LottieFrameInfo<T>?): T

    override fun getValue(frameInfo: LottieFrameInfo<T>?): T = a(frameInfo)
}
