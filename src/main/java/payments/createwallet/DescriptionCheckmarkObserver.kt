package payments.createwallet

import androidx.lifecycle.Observer
import drawables.setEndIconTintedOptional
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.activity_create_wallet.*

class DescriptionCheckmarkObserver<T> (private val activity: CreateWalletActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // Null and false both pass false to setEndIconTintedOptional; only a true value passes true.
        activity.et_acw_walletdescription.setEndIconTintedOptional(
            R.drawable.ic_check_theme,
            R.color.colorPrimary,
            t as Boolean? == true
        )
    }

}
