/*
 * Shows each new privacy policy text in the content view, then passes that view to TextFormatter
 * with the argument 3.
 */
package privacy

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.account.privacy.AccountPrivacyPolicyActivity
import com.vitastudent.my.R
import formatting.TextFormatter

class PrivacyContentObserver<T>(val activity: AccountPrivacyPolicyActivity) : Observer<String> {

	override fun onChanged(content: String) {
		activity.findViewById<TextView>(R.id.tv_acpp_content).text = content
		TextFormatter.format(activity.findViewById<TextView>(R.id.tv_acpp_content), 3)
	}
}
