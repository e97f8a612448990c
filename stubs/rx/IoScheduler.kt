// RxJava 2's Scheduler under a readable name: the same type as io.reactivex.Scheduler.
package rx

typealias IoScheduler = io.reactivex.Scheduler
