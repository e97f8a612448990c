// Lottie's SimpleLottieValueCallback under the readable name the onboarding animation's colour filter
// uses: provide is its getValue, and Key (values/Key.kt) the frame info it is handed.
package values

import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

interface Provider<T> : SimpleLottieValueCallback<T> {
    fun provide(key: Key): T

    override fun getValue(frameInfo: LottieFrameInfo<T>): T = provide(frameInfo)
}
