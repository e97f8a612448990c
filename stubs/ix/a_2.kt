// RxJava 2's Action under its shrunken name: the same type as io.reactivex.functions.Action.
package ix

typealias a_2 = io.reactivex.functions.Action
