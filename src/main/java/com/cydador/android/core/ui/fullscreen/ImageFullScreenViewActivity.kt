/*
 * Shows a list of image strings full screen in a pager, starting at a chosen index. newIntent
 * stores the list and position under the keys that onCreate reads back. Views are fetched through
 * a lazily created per-activity cache.
 */
package com.cydador.android.core.ui.fullscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import gallery.ImagePagerAdapter
import com.vitastudent.my.R
import base.FragmentHost
import java.util.ArrayList
import java.util.HashMap

class ImageFullScreenViewActivity : FragmentHost() {
    private var viewCache: HashMap<Int, View?>? = null

    companion object {
        fun newIntent(context: Context, uriList: ArrayList<String>, position: Int): Intent {
            val intent = Intent(context, ImageFullScreenViewActivity::class.java)
            intent.putExtra("IMAGES", uriList)
            intent.putExtra("POSITION", position)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_image_view)
        // The cast to a non-null type throws if the view is missing or has a different type.
        val viewPager = (findViewCached(R.id.fsivp_afiv_pager) as FullScreenImagesViewPager)
        // A missing list gives an empty pager, and a missing position starts at index 0.
        viewPager.setAdapter(ImagePagerAdapter((intent.getStringArrayListExtra("IMAGES") ?: ArrayList())))
        viewPager.setCurrentItem(intent.getIntExtra("POSITION", 0))
    }

    // Looks a view up once and keeps it, also when the lookup found nothing
    fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null counts as a miss, so an id that has no view is looked up again on each
        // call.
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }
}
