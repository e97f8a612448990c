/*
 * Shows the missing-info view only for a non-empty item list. A tap opens the questionnaire
 * activity for a result, configured with the palette and this list. The hint is set to the
 * missing_required_info string while any item is invalid, and cleared otherwise.
 */
package app.payment

import android.content.Intent
import androidx.lifecycle.Observer
import app.item.ParcelableItem
import app.ui.questionnaire.QuestionnaireFragment
import app.ui2.setVisible
import app.views.setDebouncedClickListener
import com.cydador.android.core.ui.features.questionnaire.QuestionnaireActivity
import com.vitastudent.my.R

internal class MissingInfoObserver<T>(private val fragment: PaymentRequestDetailsFragment) : Observer<T> {
	override fun onChanged(o: T) {
		val list = o as List<ParcelableItem>
		fragment.binding.missingInfoView.setVisible(list.isNotEmpty())
		if (list.isNotEmpty()) {
			val view = fragment.binding.missingInfoView
			// The click is rebound on every non-empty list, so a tap always sends the latest list.
			view.setDebouncedClickListener {
				fragment.requireContext().let {
					fragment.startActivityForResult(
						Intent(
							it,
							QuestionnaireActivity::class.java
						).putExtra(
							"arg.questionnaire.configuration",
							QuestionnaireFragment.Configuration(fragment.colorPalette, false, list)
						),
						235
					)
				}
			}
			if (list.any { !it.isValid }) {
				view.hint = fragment.getString(R.string.missing_required_info)
			} else view.hint = null
		}
	}
}
