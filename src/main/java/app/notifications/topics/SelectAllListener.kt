/*
 * Listener for the select-all switch: when the adapter has items, checking it selects every
 * position through the select extension and unchecking it deselects all; with zero items it does
 * nothing.
 */
package app.notifications.topics

import android.widget.CompoundButton
import app.question.mapping.getSelectExtension

class SelectAllListener(val fragment: NotificationTopicsFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (fragment.adapter.itemCount > 0) {
            val select = fragment.adapter.getSelectExtension()
            if (isChecked) {
                (0 until fragment.adapter.itemCount).forEach { select.selectPosition(it, false, false) }
            } else {
                select.deselectAll()
            }
        }
    }
}
