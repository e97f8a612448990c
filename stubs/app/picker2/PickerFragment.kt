// The file picker library's tabbed picker: its pager of file lists (under the id the tabs' tags
// name) and the progress bar shown while files load. Plain stand-in: the library is not served,
// and nothing in the app opens it.
package app.picker2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.vitastudent.my.R

class PickerFragment : BaseFilePickerFragment() {
    var mProgressBar: ProgressBar? = null
    lateinit var viewPager: ViewPager2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        viewPager = ViewPager2(context).apply { id = R.id.viewpager }
        mProgressBar = ProgressBar(context)
        return FrameLayout(context).apply {
            addView(viewPager)
            addView(mProgressBar)
        }
    }
}
