// RxJava 2's Schedulers under a readable name: the same object as ey.a_2.
package ey

typealias Schedulers = a_2
