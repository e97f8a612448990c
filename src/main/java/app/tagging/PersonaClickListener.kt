/*
 * Passes the tapped persona row's display name to the adapter's onItemSelected, using an empty
 * string when the name is null.
 */
package app.tagging

import android.view.View
import app.model7.Conversation

class PersonaClickListener(private val holder: TagAdapter.PersonaViewHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.onItemSelected.invoke((holder.adapter.visibleItems[holder.adapterPosition] as Conversation).displayName.orEmpty())
    }
}
