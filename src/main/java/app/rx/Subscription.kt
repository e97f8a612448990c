package app.rx

/** RxJava's Disposable under the name that the app keeps its requests as. */
typealias Subscription = io.reactivex.disposables.Disposable
