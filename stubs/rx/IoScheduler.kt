// RxJava 2's Scheduler under a readable name: the same type as io.reactivex.Scheduler (and cx.u_2).
package rx

typealias IoScheduler = io.reactivex.Scheduler
