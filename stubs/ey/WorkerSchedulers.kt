// RxJava 2's Schedulers under a second readable name: the same object as ey.a_2.
package ey

typealias WorkerSchedulers = a_2
