/*
 * Hides the keyboard when the search view closes, then collapses its menu item.
 */
package app.chat.list

import android.view.MenuItem
import android.widget.SearchView
import app.ui2.SystemBars

class SearchCloseListener(private val fragment: MessagingFragment, private val menuItem: MenuItem) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        fragment.activity?.let { SystemBars.hideKeyboard(it) }
        // The collapse result becomes the return value, so a successful collapse overrides the
        // SearchView's default close handling.
        return menuItem.collapseActionView()
    }
}
