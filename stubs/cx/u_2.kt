// RxJava 2's Scheduler under its shrunken name: the same type.
package cx

typealias u_2 = io.reactivex.Scheduler
