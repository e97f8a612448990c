package app.rx

/** RxJava's Consumer under the name that the app's callbacks implement. */
typealias Consumer<T> = io.reactivex.functions.Consumer<T>
