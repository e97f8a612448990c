/*
 * Handles a finished file scan by hiding the progress bar and pushing each type's files into the
 * matching tab's list fragment. It walks the pager adapter's positions and finds each child
 * fragment by a switcher tag built from the pager id and the position. It then reads that
 * fragment's FILE_TYPE argument to pick its list from the map. A tab that has files either gets
 * its existing FileAdapter updated or gets a new adapter built with the shared selected paths, and
 * refreshView then runs. An empty list switches the tab to its empty view.
 */
package app.picker2

import android.view.View
import com.vitastudent.my.R
import adapters.FileAdapter
import adapters.TabPagerAdapter
import config.PickerConfig
import listeners.FilesLoadedListener
import models.FileModel
import models.FileType

class TabCountUpdater(
    val owner: PickerFragment,
) : FilesLoadedListener {
    override fun onFilesLoaded(mediaFiles: Map<FileType, List<FileModel>>) {
        owner.mProgressBar?.visibility = View.GONE

        val fragment = owner
        fragment.view
        // If no adapter is set, the progress bar is the only thing that changes.
        val tabPagerAdapter = fragment.viewPager.adapter as TabPagerAdapter? ?: return

        // 遍历所有Tab，更新对应Fragment的文件列表
        for (i in 0 until tabPagerAdapter.itemCount) {
            // Each tab fragment is looked up under this tag. A missing or differently typed one
            // is skipped.
            val imageFragment: FileListFragment =
                fragment.childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:$i") as? FileListFragment ?: continue
            val fileType = imageFragment.arguments?.getParcelable<FileType>("FILE_TYPE")

            if (fileType != null) {
                // 获取该 fileType 对应的文件列表
                val files = mediaFiles[fileType] ?: continue

                // 更新Fragment的RecyclerView和空状态
                if (imageFragment.view != null) {
                    if (files.isNotEmpty()) {
                        imageFragment.recyclerView.visibility = View.VISIBLE
                        imageFragment.emptyView.visibility = View.GONE

                        // 加载数据到RecyclerView
                        val context = imageFragment.context ?: continue
                        // Reuses the FileAdapter the RecyclerView already holds, so a repeated
                        // load replaces its items instead of creating another adapter.
                        imageFragment.adapter = imageFragment.recyclerView.adapter as? FileAdapter
                        val adapter = imageFragment.adapter
                        if (adapter == null) {
                            val selectedMediaList = PickerConfig.selectedPaths
                            FileAdapter(
                                context,
                                files,
                                selectedMediaList,
                                imageFragment
                            ).also {
                                imageFragment.adapter = it
                                imageFragment.recyclerView.adapter = it
                            }
                        } else {
                            adapter.items = files
                            adapter.notifyDataSetChanged()
                        }
                        imageFragment.refreshView()
                    } else {
                        imageFragment.recyclerView.visibility = View.GONE
                        imageFragment.emptyView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
