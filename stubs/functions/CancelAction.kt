// RxJava 2's Cancellable under a readable name.
package functions

typealias CancelAction = io.reactivex.functions.Cancellable
