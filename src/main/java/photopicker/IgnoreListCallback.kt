/*
 * No-op function over a string list that discards any argument.
 */
package photopicker

object IgnoreListCallback : Function1<ArrayList<String>, Unit> {
    override fun invoke(p1: ArrayList<String>) {
        /* intentionally left empty */
    }
}
