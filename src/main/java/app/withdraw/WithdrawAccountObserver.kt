/*
 * Switches the withdraw screen to its existing-account layout: shows that layout, hides the add
 * button and shows the account number.
 */
package app.withdraw

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.booking2.FormData
import app.ui2.ViewUtils
import com.cydador.android.ui.pay.withdraw.WithdrawActivity
import com.vitastudent.my.R

class WithdrawAccountObserver(val activity: WithdrawActivity) : Observer<FormData> {

    override fun onChanged(data: FormData?) {
        activity.run {
            ViewUtils.setVisible(findViewById<ConstraintLayout>(R.id.cl_wa_accountexist_layout))
            findViewById<Button>(R.id.btn_wa_add).setVisibility(View.GONE)
            // The number is the FormData's fourth value; a null FormData still swaps the layouts
            // and sets the text to null.
            findViewById<TextView>(R.id.tv_wa_accountlayout_accountnumber).text = data?.fourth
        }
    }
}
