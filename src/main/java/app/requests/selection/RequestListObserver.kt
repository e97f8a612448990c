/*
 * On each change of the observed list, hides the select-all container and shows the records sorted
 * by lower-cased last name, or an empty list when null.
 */
package app.requests.selection

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.booking2.AccountRecord
import com.vitastudent.my.R

class RequestListObserver(
    val fragment: RequestsFragment
) : Observer<List<AccountRecord>> {
    override fun onChanged(t: List<AccountRecord>?) {
        val view = fragment.requireView()
        val selectAllContainer = view.findViewById<ConstraintLayout>(R.id.cl_fprr_select_all_container)
        selectAllContainer.visibility = View.GONE
        fragment.adapter.setItems(t?.sortedWith(RequestsFragment.NameComparator()) ?: ArrayList())
    }
}
