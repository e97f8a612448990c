// RxJava 2's BehaviorSubject under a readable name: the same class as fy.a_2.
package fy

typealias PostCacheEntry<T> = a_2<T>
