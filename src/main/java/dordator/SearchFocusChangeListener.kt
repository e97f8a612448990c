/*
 * When focus leaves the search field, empties its text and turns search mode off. Gaining focus
 * does nothing here.
 */
package dordator

import android.view.View
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.ui.recipients.RecipientsSelectionActivity
import com.vitastudent.my.R

class SearchFocusChangeListener(private val activity: RecipientsSelectionActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            activity.findViewById<UnfocusableEditText>(R.id.et_aprs_search_input).text?.clear()
            activity.setSearchMode(false)
        }
    }
}
