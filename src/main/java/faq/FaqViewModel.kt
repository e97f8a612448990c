/*
 * Loads FAQ entries from the model's preferences once, when the view model is built. They are
 * published as FilterItems in questions, and a failed load emits on errorEvent instead. The nested
 * factory passes the LinkHost and ModelHolder to the constructor.
 */
package faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking2.FilterItem
import app.data.RxViewModel
import app.links.LinkHost
import io.reactivex.disposables.Disposable
import java.util.Objects
import reactive.ModelHolder
import yx.g_2

class FaqViewModel(resources: LinkHost, holder: ModelHolder) : RxViewModel(resources) {

    val questions: MutableLiveData<List<FilterItem>> = MutableLiveData()
    /**
     * Emits Unit with no payload whenever loading fails.
     */
    val errorEvent = MutableLiveData<Unit>()

    init {
        // Null entries give an empty list. postValue is used because it can be called from any
        // thread.
        val subscription = holder.model.getPreferences()
            .w(ey.a_2.c)
            .o(ex.a_2.a())
            .u({ category ->
                this.questions.postValue(
                    category.entries.orEmpty().map { entry -> FilterItem(entry.key, entry.value) })
            }, {
                errorEvent.postValue(Unit)
            })
        Objects.requireNonNull(subscription, "disposable is null")
        g_2<Disposable>(16, 0.75f).a(subscription)
    }

    class FaqViewModelFactory(
        val dependencies: LinkHost,
        val holder: ModelHolder
    ) :
        ViewModelProvider.Factory {

        /**
         * Whatever modelClass is requested, this returns a new FaqViewModel through an unchecked
         * cast.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return FaqViewModel(this.dependencies, this.holder) as T
        }
    }
}
