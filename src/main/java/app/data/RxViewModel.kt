package app.data

import androidx.lifecycle.ViewModel
import app.links.LinkHost

abstract class RxViewModel(val api: LinkHost) : ViewModel() {

    val disposables = fx.b_2(0)

    // use this for events that do not carry payloads
    val events = fy.b_2<Unit>()

    init {
        fy.a_2.u(false)
    }

    /**
     * Each item the callback of track receives is handed to disposables, where onCleared reaches
     * it.
     */
    fun <T> track(v: cx.v_2<T>) = v.g { c -> disposables.b(c) }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

}
