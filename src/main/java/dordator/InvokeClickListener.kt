/*
 * Turns a plain function into a click listener and ignores the clicked view.
 */
package dordator

import android.view.View

class InvokeClickListener(private val action: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        action.invoke()
    }
}
