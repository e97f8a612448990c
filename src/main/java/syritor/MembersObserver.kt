/*
 * Sorts each member list case-insensitively by display name and passes it through the adapter's
 * intercept and update. The loading bar hides only for a non-empty list.
 */
package syritor

import android.view.View
import androidx.lifecycle.Observer
import com.cydador.android.core.model.persona.MemberModel
import app.util.sort.sortedCaseInsensitive
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class MembersObserver(
    private val fragment: SyriTorFragment
) : Observer<List<MemberModel>> {

    override fun onChanged(models: List<MemberModel>?) {
        models?.let {
            if (it.isNotEmpty()) {
                fragment.requireView().findViewById<MaterialProgressBar>(R.id.mpb_pmlf_loading).visibility = View.GONE
            }
        }
        // A null list is sent as an empty one, and the loading bar then stays as it was. The true
        // and null arguments are passed to update unchanged.
        with(fragment.listAdapter) { update( intercept(models?.let { sortedCaseInsensitive(it, MemberItemMapper) } ?: listOf()), true, null) }
    }
}
