/*
 * Stores the draft's palette in host.listMode, falling back to ColorPalette.DEFAULT when the draft
 * or its palette is null. It then tints the select-all checkbox with that palette's colour.
 */
package payment.request.recipients

import android.graphics.drawable.Drawable
import android.widget.CheckBox
import androidx.lifecycle.Observer
import app.calendar.AppHelpers
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.cydador.creation.AppHelper
import com.vitastudent.my.R
import g.b_2

class SelectAllThemeObserver<T>(val host: PaymentRequestRecipientsFragment) : Observer<CardDraft> {
    override fun onChanged(t: CardDraft?) {
        host.listMode = t?.palette ?: ColorPalette.DEFAULT
        val context = host.context
        // context is null while the fragment is detached. listMode is still updated in that case,
        // but the checkbox is not restyled.
        if (context != null) {
            // requireView throws if the fragment has a context but no view.
            val selectAll = host.requireView().findViewById<CheckBox>(R.id.cb_fprr_select_all)
            val finalDrawable: Drawable? = b_2.b(context, R.drawable.ic_tick_checked)
            // The !! throws if the checked drawable could not be loaded.
            AppHelpers.tintDrawableRes(finalDrawable!!, context, host.listMode.colorRes())
            AppHelper.setCheckedBackground(selectAll, finalDrawable, unchecked = b_2.b(context, R.drawable.ic_tick_unchecked_grey))
        }
    }
}
