/*
 * Sets the toolbar title from an observed question item's key. For ListTextItem values, the item's
 * text is appended after a dash.
 */
package renvora.ui

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.item.ListTextItem
import app.item.ParcelableItem
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.details.RepliesListOnSpecificRequiredQuestionActivity
import com.vitastudent.my.R

class ToolbarTitleObserver(val activity: RepliesListOnSpecificRequiredQuestionActivity) : Observer<Any?> {
  override fun onChanged(obj: Any?) {
    (obj as ParcelableItem?)?.let {
      var itemTitle: String? = it.key
      if (it is ListTextItem) {
        // With key "Size" and null text this gives "Size - ". A null key is rendered as "null" by
        // the template.
        itemTitle = "$itemTitle - ${it.text ?: ""}"
      }
      activity.findViewById<Toolbar>(R.id.toolbar_arlsrq).title = itemTitle
    }

  }
}
