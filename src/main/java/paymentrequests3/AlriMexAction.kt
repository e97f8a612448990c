/*
 * When invoked, starts AlriMexActivity from the fragment; requireContext throws if the fragment is
 * not attached.
 */
package paymentrequests3

import com.cydador.android.ui.alrimex.AlriMexActivity

internal class AlriMexAction(private val fragment: PaymentRequestsListFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(AlriMexActivity.createIntent(fragment.requireContext()))
    }
}
