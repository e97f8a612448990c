// RxJava 2's Action under the readable name ActionDispatcher uses.
package functions

typealias Action = io.reactivex.functions.Action
