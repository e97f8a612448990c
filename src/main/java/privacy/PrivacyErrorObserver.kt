/*
 * Replaces the privacy content view's text with the loading-error string on each error event, so
 * any earlier policy text is lost.
 */
package privacy

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.account.privacy.AccountPrivacyPolicyActivity
import com.vitastudent.my.R

class PrivacyErrorObserver<T>(val activity: AccountPrivacyPolicyActivity) : Observer<Unit> {

	override fun onChanged(errorEvent: Unit) {
		activity.findViewById<TextView>(R.id.tv_acpp_content).text = activity.getString(R.string.content_loading_error)
	}
}
