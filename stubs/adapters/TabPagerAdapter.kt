// The file picker library's tabs: one file list per file kind, each given its kind as FILE_TYPE.
// Plain stand-in on ViewPager2: the library is not served.
package adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.picker2.FileListFragment
import models.FileType

class TabPagerAdapter(fragment: Fragment, private val types: List<FileType>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = types.size

    override fun createFragment(position: Int): Fragment =
        FileListFragment().apply { arguments = bundleOf("FILE_TYPE" to types[position]) }
}
