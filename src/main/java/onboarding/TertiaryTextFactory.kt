/*
 * View factory supplying the child views a ViewSwitcher switches between through makeView.
 */
package onboarding

import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import colors.ColorResolver
import com.cydador.android.features.onboarding.OnboardingActivity
import com.vitastudent.my.R

class TertiaryTextFactory(val activity: OnboardingActivity): ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        // Every call creates a new TextView: 14sp text, centered horizontally, tinted with
        // primaryTextColor resolved through the activity.
        return TextView(activity).apply {
            textSize = 14f
            setTextColor(ColorResolver.getColor(activity, R.color.primaryTextColor))
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }
}
