// RxJava 2's SingleCreate under the readable name ActionDispatcher uses: the same class as tx.a_2.
package operators

typealias InviteSingle<T> = tx.a_2<T>
