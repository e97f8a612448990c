/*
 * Supplies a ViewSwitcher with centered heading views at 22sp in colorPrimary; only size and color
 * differ from the body factory.
 */
package app.ui.banktransfer

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import com.cydador.android.ui.alrimex.feature.BankTransferFeatureActivity
import com.vitastudent.my.R

internal class HeadingViewFactory(private val activity: BankTransferFeatureActivity) :
    ViewSwitcher.ViewFactory {

    override fun makeView(): View = TextView(activity).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        setTextColor(b0.b_2.b(activity, R.color.colorPrimary))
        gravity = Gravity.CENTER_HORIZONTAL
    }
}
