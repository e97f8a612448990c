package app.disposables

/** Holds a screen's subscriptions and disposes them together. */
typealias DisposableManager = io.reactivex.disposables.CompositeDisposable
