/*
 * No-op list callback, which PhotoPicker uses as the default onMultipleSelected.
 */
package photopicker

object IgnoreListLambda : Function1<ArrayList<String>, Unit> {
    override fun invoke(p1: ArrayList<String>) {
        /* intentionally left empty */
    }
}
