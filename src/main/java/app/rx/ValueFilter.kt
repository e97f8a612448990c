package app.rx

/** RxJava's Predicate under the name that the app's filters implement. */
typealias ValueFilter<T> = io.reactivex.functions.Predicate<T>
