// Shrunken name of the fragment library's FragmentStatePagerAdapter: the served adapter, with its
// members also under the shrunken names some of the app's adapters override (c = getCount,
// f = instantiateItem, m = getItem). An adapter overrides one name of each pair: the other hands on.
package androidx.fragment.app

import android.view.ViewGroup

abstract class i0_2(manager: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(manager, behavior) {
    open fun c(): Int = throw AbstractMethodError("getCount")

    open fun m(position: Int): Fragment = throw AbstractMethodError("getItem")

    open fun f(container: ViewGroup, position: Int): Any = super.instantiateItem(container, position)

    override fun getCount(): Int = c()

    override fun getItem(position: Int): Fragment = m(position)

    override fun instantiateItem(container: ViewGroup, position: Int): Any = f(container, position)
}
