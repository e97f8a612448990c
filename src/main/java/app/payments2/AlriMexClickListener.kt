/*
 * Click listener that opens AlriMexActivity from the payments fragment, and does nothing when the
 * fragment has no context.
 */
package app.payments2

import android.view.View
import com.cydador.android.ui.alrimex.AlriMexActivity

internal class AlriMexClickListener(private val fragment: PaymentsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The null check comes first because requireContext throws on a detached fragment.
        if (this.fragment.context != null) {
            this.fragment.startActivity(AlriMexActivity.createIntent(fragment.requireContext()))
        }
    }
}
