// RxJava 2's CompletableFromAction under the readable name the selection screen uses: a Completable
// that runs the action on subscription.
package tasks

typealias RunnableTask = io.reactivex.internal.operators.completable.CompletableFromAction
