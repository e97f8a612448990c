package app.deeplinks

import androidx.lifecycle.MutableLiveData

/**
 * Posts each value it is given into the live data, so a result arriving off the main thread
 * reaches the screen's observers.
 */
class PostValueAdapter<T>(private val liveData: MutableLiveData<T>) : (T) -> Unit {
    override fun invoke(value: T) {
        liveData.postValue(value)
    }
}
