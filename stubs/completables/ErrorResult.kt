// RxJava 2's CompletableError under a readable name: the same class as nx.d_2.
package completables

typealias ErrorResult = nx.d_2
