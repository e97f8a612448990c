// Stands in for the fragment library's BackStackRecord (a FragmentTransaction) under its shrunken
// name: a transaction on the given manager, with the calls the code makes.
package androidx.fragment.app

import androidx.annotation.IdRes

class b_2(manager: FragmentManager) {
    private val transaction: FragmentTransaction = manager.beginTransaction()

    /** replace(containerViewId, fragment, tag) */
    fun l(@IdRes containerViewId: Int, fragment: Fragment, tag: String?): b_2 = apply { transaction.replace(containerViewId, fragment, tag) }

    /** remove */
    fun k(fragment: Fragment): b_2 = apply { transaction.remove(fragment) }

    /** commit */
    fun f(): Int = transaction.commit()
}
