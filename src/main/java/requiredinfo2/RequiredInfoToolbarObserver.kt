package requiredinfo2

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.calendar.tintDrawableRes
import app.cards.draft.CardDraft
import colors.ColorResolver
import com.cydador.android.ui.createpost.media.moneyrequest.requiredinfo.RequiredInfoActivity
import com.vitastudent.my.R

/**
 * Applies the palette of the observed [CardDraft] to the toolbar arrow,
 * the adapter and the save button of [RequiredInfoActivity].
 */
class RequiredInfoToolbarObserver(private val activity: RequiredInfoActivity) : Observer<CardDraft?> {

    override fun onChanged(cardDraft: CardDraft?) {

        // A null draft, or one with no palette, keeps the palette already on the activity.
        activity.palette = cardDraft?.palette ?: activity.palette

        // Set it to the toolbar arrow
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar_ari)
        // The arrow is tinted only when the toolbar has a navigation icon.
        toolbar.navigationIcon?.let {
            it.tintDrawableRes(activity, activity.palette.colorRes())
        }

        with(activity.adapter) {
            accentColor = activity.palette
            // This rebinds every row so already visible rows pick up the new accent color.
            notifyDataSetChanged()
        }

        // Save button color
        activity.findViewById<TextView>(R.id.tv_ari_save).let {
            it.setTextColor(
                    ColorResolver.getColor(activity, activity.palette.colorRes() ))
        }

    }
}
