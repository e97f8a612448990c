/*
 * Supplies a ViewSwitcher with centered body-text views at 17sp in the primary text color.
 */
package app.ui.banktransfer

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import com.cydador.android.ui.alrimex.feature.BankTransferFeatureActivity
import com.vitastudent.my.R

internal class BodyTextViewFactory(private val activity: BankTransferFeatureActivity) :
    ViewSwitcher.ViewFactory {

    /**
     * ViewSwitcher.setFactory calls this twice, so each call must return a new view.
     */
    override fun makeView(): View = TextView(activity).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(b0.b_2.b(activity, R.color.primaryTextColor))
        gravity = Gravity.CENTER_HORIZONTAL
    }
}
