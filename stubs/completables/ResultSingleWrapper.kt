// RxJava 2's CompletableFromSingle under a readable name: the same class as nx.i_2.
package completables

typealias ResultSingleWrapper<T> = nx.i_2<T>
