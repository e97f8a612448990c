// RxJava 2's CompletableEmpty under a readable name: INSTANCE completes at once (nx.c_2.i).
package completables

object CompletableComplete {
    @JvmField
    val INSTANCE: cx.a_2 = nx.c_2.i
}
