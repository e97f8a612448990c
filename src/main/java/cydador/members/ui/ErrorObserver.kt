/*
 * Watches an error stream for SyriTorAdminsFragment and, only when the value is a non-null
 * Throwable, hides the fragment's loading progress bar; a null value changes nothing.
 */
package cydador.members.ui

import android.view.View
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ErrorObserver<T : Any?>(private val fragment: SyriTorAdminsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        t as Throwable?
        with(fragment) {
            t?.let {
                requireView().findViewById<MaterialProgressBar>(R.id.mpb_pmlf_loading).setVisibility(View.GONE)
            }
        }
    }
}
