/*
 * Pager adapter for the Explore ad carousel. Each page is an inflated image view that loads the
 * ad's first string through the image loader. The page count follows items, which callers refill
 * from outside.
 */
package app.explore2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.booking2.StringPair
import com.vitastudent.my.R
import z3.ImageLoader

class ExploreAdsPagerAdapter(
    val requestManager: ImageLoader,
    val onAdClick: ((item: StringPair) -> Unit)?
) : y1.a_2() {

    val items: MutableList<StringPair> = ArrayList()

    override fun f(container: ViewGroup, position: Int): Any {
        val imageView = com.google.android.material.datepicker.f_2.a(
            container,
            R.layout.item_explore_ads,
            container,
            false
        )

        val requestBuilder = requestManager
            .o(items[position].first)
            .I_2((v4.f_2().i() as v4.f_2).m())

        requestBuilder.N(imageView as ImageView)

        // The item is looked up at click time, so it reflects items as they are then, not when the
        // page was built.
        imageView.setOnClickListener { onAdClick?.invoke(items[position]) }

        container.addView(imageView)

        return imageView
    }

    /**
     * Removes the exact view that f returned for this page, which is why g compares by identity.
     */
    override fun a(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun g(view: View, `object`: Any) = `object` === view

    override fun c(): Int = items.size
}
