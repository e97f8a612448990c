// The value callback that Lottie's LottieAnimationView makes from a SimpleLottieValueCallback
// (shrunken name): each frame's value is the simple callback's.
package h3

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.LottieValueCallback
import com.airbnb.lottie.value.SimpleLottieValueCallback

class d_2<T>(val view: LottieAnimationView, private val callback: SimpleLottieValueCallback<T>) : LottieValueCallback<T>() {
    override fun getValue(frameInfo: LottieFrameInfo<T>): T = callback.getValue(frameInfo)
}
