/*
 * When a request draft arrives, stores its palette on the activity as displayMode and tints the
 * toolbar's navigation icon with that colour. A null draft changes nothing. Without an icon, only
 * displayMode is set.
 */
package renvora.ui

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.calendar.AppHelpers
import app.cards.draft.CardDraft
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.details.RepliesListOnSpecificRequiredQuestionActivity
import com.vitastudent.my.R

class ToolbarTintObserver(val activity: RepliesListOnSpecificRequiredQuestionActivity) : Observer<Any?> {
  override fun onChanged(obj: Any?) {
    (obj as CardDraft?)?.let {
      activity.displayMode = it.palette

      val navIcon = activity.findViewById<Toolbar>(R.id.toolbar_arlsrq).navigationIcon
      navIcon?.let {
        AppHelpers.tintDrawableRes(it, activity, activity.displayMode.colorRes())
      }

    }
  }
}
