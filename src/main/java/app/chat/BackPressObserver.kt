/*
 * Observer that triggers the host activity's back press on every emitted value.
 */
package app.chat

class BackPressObserver<T>(val fragment: ChatDetailFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        fragment.activity?.onBackPressed()
    }
}
