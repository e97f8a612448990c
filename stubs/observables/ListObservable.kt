// RxJava 2's SingleMap under the name the filtered padoq list uses: the same class as tx.r_2.
package observables

typealias ListObservable<T, R> = tx.r_2<T, R>
