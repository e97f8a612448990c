/*
 * Serves as an RxJava mapping function. A non-empty list passes through unchanged as a Single,
 * while an empty list is replaced by the payment repository's empty() source.
 */
package app.createpost.bindings

import com.cydador.android.ui.createpost.PostDataViewModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ListMapper(private val model: PostDataViewModel) : Function<List<*>, SingleSource<*>> {
    override fun apply(list: List<*>): SingleSource<*> {
        return if (list.isNotEmpty()) {
            Single.just(list)
        } else {
            model.paymentRepository.empty()
        }
    }
}
