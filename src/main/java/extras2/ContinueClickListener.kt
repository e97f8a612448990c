/*
 * On click, sends the fragment's current selectedExtra to its listener; without a listener nothing
 * happens.
 */
package extras2

import android.view.View

class ContinueClickListener(private val fragment: ExtrasSelectionFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.listener?.onExtraSelected(fragment.selectedExtra)
    }
}
