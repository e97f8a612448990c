// RxJava 2's Action under its readable name: the same type as io.reactivex.functions.Action.
package ix

typealias Action = io.reactivex.functions.Action
