/*
 * Gives a ViewPager one page per URL. Each page is an ImageView that Glide loads with fit-center
 * scaling, and it is added to the container at full size. The view itself serves as the page key.
 */
package gallery

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.RequestBuilder
import com.cydador.android.core.glide.AppRequestBuilder
import app.model6.GlideHolder

class ImagePagerAdapter(val imageUrls: List<String>) : PagerAdapter() {

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity comparison works because instantiateItem returns the same view it added.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val imageView: ImageView = p5.j_2(context)
        // The pager asks only for positions below getCount, so the index stays within the list.
        val imageUrl = imageUrls[position]
        val builder: RequestBuilder<*> = GlideHolder.with(imageView.context).f()
        builder.load(imageUrl)
        // Both casts need the builder to be an AppRequestBuilder; any other type throws
        // ClassCastException.
        val options = (builder as AppRequestBuilder<*>).fitCenter()
        (options as AppRequestBuilder<*>).into(imageView)
        container.addView(imageView, MATCH_PARENT, MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The view was added in instantiateItem and is removed here when the pager drops the page.
        container.removeView(obj as View)
    }
}
