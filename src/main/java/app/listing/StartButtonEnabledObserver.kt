package app.listing

import android.widget.Button
import androidx.lifecycle.Observer
import com.cydador.android.features.maintenance.form.FormActivity
import com.vitastudent.my.R

/** The form can be sent once something is answered. */
class StartButtonEnabledObserver(private val activity: FormActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.findViewById<Button>(R.id.btn_fa_submit).isEnabled = !value
    }
}
