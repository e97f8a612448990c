// RxJava 2's CompletableFromSingle under a readable name: the same class as nx.i_2.
package nx

typealias ResultSingleWrapper<T> = i_2<T>
