/*
 * Receives the admin member list and hides the loading bar once the list has at least one entry.
 * It hands the list, sorted case-insensitively by display name, to the fragment's controller. An
 * empty list keeps the bar visible but still updates the controller.
 */
package cydador.members.ui

import android.view.View
import androidx.lifecycle.Observer
import com.cydador.android.core.model.persona.MemberModel
import app.util.sort.sortedCaseInsensitive
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ListObserver<T : Any?>(private val fragment: SyriTorAdminsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast throws if the observed value is not a List, and a null value also fails here
        // because the target type is non-null.
        t as List<MemberModel>
        with(fragment) {
            if (t.size > 0) {
                requireView().findViewById<MaterialProgressBar>(R.id.mpb_pmlf_loading).setVisibility(
                    View.GONE
                )
            }
            controller.update(
                controller.intercept(sortedCaseInsensitive(t, IdSelector)), true,
                null
            )
        }
    }
}
