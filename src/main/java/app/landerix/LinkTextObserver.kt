/*
 * Mirrors MembersViewModel.linkText into the link text view, showing empty text for null.
 */
package app.landerix

import androidx.lifecycle.Observer

class LinkTextObserver(private val fragment: CreateCydadorLandeRixFragment) : Observer<String> {

    override fun onChanged(link: String?) {
        fragment.binding!!.content.linkText.text = link ?: ""
    }
}
