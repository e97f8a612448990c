/*
 * On a non-null CardDraft, applies its palette: the toolbar's navigation icon, if any, is tinted
 * with the palette color, and the adapter stores the palette.
 */
package velvodex

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.calendar.AppHelpers
import app.cards.draft.CardDraft
import app.category.ColorPalette
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.SummaryByVelvoDexOfRequiredInfoActivity
import com.vitastudent.my.R

class ToolbarStateObserver<T>(private val activity: SummaryByVelvoDexOfRequiredInfoActivity) : Observer<T> {

    override fun onChanged(t: T?) {
        (t as CardDraft?)?.let {
            activity.setColorPalette(it.palette)
        }
    }

    private fun SummaryByVelvoDexOfRequiredInfoActivity.setColorPalette(palette: ColorPalette) {
        findViewById<Toolbar>(R.id.toolbar_aspri).navigationIcon?.let {
            AppHelpers.tintDrawableRes(it, this, palette.colorRes())
        }
        adapter.apply {
            color = palette
            // A full redraw is needed because rows read color only while being bound, for chevrons
            // and tag accents.
            notifyDataSetChanged()
        }
    }
}
