/*
 * Shows the same server-error toast for every errorState value, even null, and nothing when the
 * fragment lacks a context.
 */
package chats.creategroup

import androidx.lifecycle.Observer
import com.vitastudent.my.R
import toast.showToastRes

class ServerErrorObserver(private val fragment: CreateGroupFragment) : Observer<Throwable?> {
    override fun onChanged(t: Throwable?) {
        fragment.context?.showToastRes(R.string.feature_chats_payment_create_wallet_internal_server_error)
    }
}
