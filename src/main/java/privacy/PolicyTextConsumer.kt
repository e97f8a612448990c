/*
 * Publishes loaded privacy policy text to the view model's content LiveData.
 */
package privacy

import io.reactivex.functions.Consumer

class PolicyTextConsumer<T>(val viewModel: PrivacyViewModel) : Consumer<String> {

	override fun accept(content: String) {
		viewModel.contentData.value = content
	}
}
