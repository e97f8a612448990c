/*
 * Turns any privacy policy load error into a Unit event on the view model and drops the error
 * itself.
 */
package privacy

import io.reactivex.functions.Consumer

class PolicyErrorConsumer<T>(val viewModel: PrivacyViewModel) : Consumer<Throwable> {

	override fun accept(error: Throwable) {
		viewModel.errorEvent.value = Unit
	}
}
