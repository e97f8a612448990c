/*
 * Shows the themed check icon at the end of the wallet-name field only while the observed flag is
 * exactly true; false and null hide it.
 */
package app.alrimex

import android.widget.EditText
import androidx.lifecycle.Observer
import com.cydador.android.ui.alrimex.AlriMexActivity
import com.vitastudent.my.R
import drawables.setEndIconTintedOptional

internal class WalletNameValidObserver(
    private val activity: AlriMexActivity
) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        activity.findViewById<EditText>(R.id.et_lps_wallet_name).setEndIconTintedOptional(
            R.drawable.ic_check_theme,
            show = t == true
        )
    }
}
