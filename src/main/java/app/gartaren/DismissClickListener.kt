/*
 * Any click on the attached view submits the join through the fragment.
 */
package app.gartaren

import android.view.View

class DismissClickListener(private val fragment: GartaRenFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.submitJoin()
    }
}
