/*
 * Action that opens AlriMexActivity with no context check, so the fragment must be attached when
 * it is invoked or requireContext throws.
 */
package app.payments2

import com.cydador.android.ui.alrimex.AlriMexActivity

internal class StartAlriMexAction(val fragment: PaymentsFragment) : () -> Unit {
    override fun invoke() {
            this.fragment.startActivity(AlriMexActivity.createIntent(fragment.requireContext()))

    }
}
