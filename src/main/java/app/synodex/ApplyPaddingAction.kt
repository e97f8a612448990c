/*
 * Pads only the top of the activity's app bar, using the `b` value of the insets entry for index
 * 7.
 */
package app.synodex

import android.view.View
import com.cydador.android.ui.synodex.SynoDexActivity

class ApplyPaddingAction(private val activity: SynoDexActivity): (View, l0.a0_2, tu.c_2) -> Unit {

    override fun invoke(view: View, insets: l0.a0_2, initialState: tu.c_2) {
        this.activity.binding.appBar.setPadding(0, insets.b(7).b, 0, 0)
    }
}
