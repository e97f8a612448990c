/*
 * Shows the loading partial only when the observed value is true. False and null both hide it with
 * GONE, so it takes no space.
 */
package treasurer.ui

import android.view.View
import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.wallet.settings.treasurer.TransferTreasurerActivity
import com.vitastudent.my.R

class TreasurerLoadingObserver<T>(private val activity: TransferTreasurerActivity) : Observer<T> {
    override fun onChanged(t: T) {
        activity.findViewById<View>(R.id.partial_att_loading).visibility =
            if (t as Boolean? == true) View.VISIBLE else View.GONE
    }
}
