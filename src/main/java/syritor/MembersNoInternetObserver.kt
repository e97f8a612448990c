/*
 * On each sync-completed event, shows an indefinite no-internet snackbar anchored to the members
 * list and hides the loading bar.
 */
package syritor

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class MembersNoInternetObserver(
    private val fragment: SyriTorFragment
) : Observer<Unit> {

    override fun onChanged(completed: Unit) {
        // Shows a persistent snackbar about the missing internet connection
        Snackbar.make(
                fragment.requireView().findViewById<RecyclerView>(R.id.rv_fpml_members),
                R.string.no_internet, Snackbar.LENGTH_INDEFINITE
        ).show()
        // The bar is hidden whether or not any members have loaded, while the snackbar stays until
        // it is dismissed.
        fragment.requireView().findViewById<MaterialProgressBar>(R.id.mpb_pmlf_loading).visibility = View.GONE
    }
}
