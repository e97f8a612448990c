// Lottie's LottieProperty constants under a shrunken name; hands on to them.
package h3

import android.graphics.ColorFilter
import com.airbnb.lottie.LottieProperty

object l_2 {
    /** COLOR_FILTER */
    @JvmField
    val C: ColorFilter = LottieProperty.COLOR_FILTER
}
