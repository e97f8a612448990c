package reactive

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/** The items observed on the main thread. */
fun <T> Observable<T>.onMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
