/*
 * Lottie value callback that hands back the same colour filter for every frame, so the keyed layer
 * keeps a fixed tint while it plays.
 */
package welrorel

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

class ColorFilterProvider(private val colorFilter: PorterDuffColorFilter) :
    SimpleLottieValueCallback<ColorFilter> {
    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter =
        colorFilter
}
