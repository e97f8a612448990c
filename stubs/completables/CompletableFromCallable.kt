// RxJava 2's CompletableFromCallable under a readable name: the same class as nx.f_2.
package completables

typealias CompletableFromCallable = nx.f_2
