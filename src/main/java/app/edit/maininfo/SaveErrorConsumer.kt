/*
 * Treats every save-button click as a request to validate and submit.
 */
package app.edit.maininfo

import io.reactivex.functions.Consumer

class SaveErrorConsumer(private val fragment: CreationFragment) :
    Consumer<Any> {
    override fun accept(t: Any) {
        CreationFragment.validateAndSubmit(fragment)
    }
}
