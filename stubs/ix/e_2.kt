// RxJava 2's Cancellable under its shrunken name: the same type as io.reactivex.functions.Cancellable.
package ix

typealias e_2 = io.reactivex.functions.Cancellable
