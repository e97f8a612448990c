// Stands in for the fragment library's FragmentPagerAdapter with its members under shrunken names.
package androidx.fragment.app

abstract class e0_2(manager: FragmentManager, behavior: Int) : FragmentPagerAdapter(manager, behavior) {
    /** getCount */
    abstract fun c(): Int

    /** getPageTitle */
    open fun e(position: Int): CharSequence? = null

    /** getItem */
    abstract fun m(position: Int): Fragment

    override fun getCount(): Int = c()
    override fun getPageTitle(position: Int): CharSequence? = e(position)
    override fun getItem(position: Int): Fragment = m(position)
}
