/*
 * Applies the draft's palette colour to the page indicator, the skip text, the post button text
 * and the progress spinner. A null draft or a null palette falls back to ColorPalette.RED.
 */
package createprofile

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import app.calendar.AppHelpers
import app.cards.draft.CardDraft
import app.category.ColorPalette
import com.cydador.android.ui.padoqprofile.CreateCydadorProfileActivity
import com.rd.PageIndicatorView
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ProfileColorObserver(val activity: CreateCydadorProfileActivity) : Observer<CardDraft?> {
  override fun onChanged(themeEvent: CardDraft?) {
    val color = themeEvent?.palette ?: ColorPalette.RED
    activity.findViewById<PageIndicatorView>(R.id.piv_acpp_indicator).selectedColor = b0.b_2.b(activity, color.colorRes())
    activity.findViewById<TextView>(R.id.tv_acpp_skip).setTextColor(b0.b_2.b(activity, color.colorRes()))
    // PostEnabledObserver also sets this button's text colour, including grey when disabled.
    // Whichever of the two observers runs last decides the final colour.
    activity.findViewById<AppCompatButton>(R.id.b_acpp_post).setTextColor(b0.b_2.b(activity, color.colorRes()))
    AppHelpers.tintDrawableRes(activity.findViewById<MaterialProgressBar>(R.id.mpsb_acpp_post).indeterminateDrawable, activity,
        color.colorRes())
  }
}
