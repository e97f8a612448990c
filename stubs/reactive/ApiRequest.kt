// RxJava 2's Completable under the readable name the card repository uses: the same class as cx.a_2.
package reactive

typealias ApiRequest = cx.a_2
