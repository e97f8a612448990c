/*
 * Provider that hands out accent-colored tint filters, with the color resolved through the
 * onboarding activity.
 */
package onboarding

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import colors.ColorResolver
import com.cydador.android.features.onboarding.OnboardingActivity
import com.vitastudent.my.R
import values.Key
import values.Provider

class AccentColorFilterFactory<T>(val activity: OnboardingActivity) : Provider<Any> {

    override fun provide(key: Key): Any {
        // The key is ignored and each call builds a new filter; SRC_ATOP keeps the source alpha
        // and paints the accent color over the opaque pixels.
        return PorterDuffColorFilter(ColorResolver.getColor(activity, R.color.colorAccent), PorterDuff.Mode.SRC_ATOP)
    }
}
