// AndroidX ViewPager's PagerAdapter under its shrunken name: f instantiates a page, a destroys it, g tells a page's
// view, c counts the pages and h tells the pager that the data changed. Hands on to PagerAdapter.
package y1

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class a_2 : PagerAdapter() {
    abstract fun f(container: ViewGroup, position: Int): Any
    abstract fun a(container: ViewGroup, position: Int, `object`: Any)
    abstract fun g(view: View, `object`: Any): Boolean
    abstract fun c(): Int

    fun h() = notifyDataSetChanged()

    override fun instantiateItem(container: ViewGroup, position: Int): Any = f(container, position)
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = a(container, position, `object`)
    override fun isViewFromObject(view: View, `object`: Any): Boolean = g(view, `object`)
    override fun getCount(): Int = c()
}
