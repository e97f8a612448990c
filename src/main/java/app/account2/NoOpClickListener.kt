/*
 * A click listener that does nothing; ToolbarLoadingAction uses it to disable toolbar navigation.
 */
package app.account2

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
