/*
 * On click, turns search mode on and opens the keyboard for the search input. The clicked view is
 * not used.
 */
package dordator

import android.view.View
import keyboard.showKeyboard
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.ui.recipients.RecipientsSelectionActivity
import com.vitastudent.my.R

class SearchFocusClickListener(private val activity: RecipientsSelectionActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.setSearchMode(true)
        showKeyboard(activity.findViewById<UnfocusableEditText>(R.id.et_aprs_search_input))
    }
}
