/*
 * Hides the fragment's loading bar each time the sync-completion value changes, whatever the value
 * is, null included.
 */
package cydador.members.ui

import android.view.View
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ResultObserver<T : Any?>(private val fragment: SyriTorAdminsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        with(fragment) {
            requireView().findViewById<MaterialProgressBar>(R.id.mpb_pmlf_loading).setVisibility(
                View.GONE
            )
        }
    }
}
