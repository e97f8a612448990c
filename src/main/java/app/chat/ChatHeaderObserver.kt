/*
 * Renders a chat header: hides the settings icon, sets the toolbar title and subtitle, and
 * restyles the views from the header's theme.
 */
package app.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vitastudent.my.R

class ChatHeaderObserver<T>(val fragment: ChatDetailFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        val header = value as ChatDetailFragment.ChatHeader
        fragment.requireView().findViewById<ImageView>(R.id.chatSettings).visibility = View.GONE
        fragment.requireView().findViewById<TextView>(R.id.toolbarTitle).text = header.name
        fragment.requireView().findViewById<TextView>(R.id.toolbarCydador).text = header.subtitle
        // With a null theme, setupViews is not called and the views keep their current styling.
        header.theme?.let { fragment.setupViews(it) }
    }
}
