package livedata

/** The padoq view's user settings holder: a MutableLiveData (l sets, d reads). */
typealias NonNullLiveData<T> = androidx.lifecycle.s_2<T>
