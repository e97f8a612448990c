/*
 * Supplies the picker's pages. Position 0 is the gallery and position 1 is the GIF grid, and each
 * is built fresh with its settings in an arguments bundle.
 */
package app.comment.gif

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.category.ColorPalette
import app.file.FilePair
import commentbar.GalleryFragment

class MediaPickerPagerAdapter(
    manager: FragmentManager,
    private val palette: ColorPalette,
    private val comment: String,
    private val restrictions: MediaRestrictions,
    private val preselectedImages: Set<Uri>,
    private val selectedGifs: Set<FilePair>,
    private val preselectedVideos: Set<Uri>,
): FragmentPagerAdapter(manager) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> GalleryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("palette", palette)
                    putParcelable("media_restrictions", restrictions)
                    // The sets are copied into ArrayLists because a Bundle stores parcelable
                    // lists, not sets.
                    putParcelableArrayList("preselected_images", ArrayList(preselectedImages))
                    putParcelableArrayList("preselected_videos", ArrayList(preselectedVideos))
                }
            }
            1 -> CommentGifFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("palette", palette)
                    putString("comment", comment)
                    // Of the restrictions, the GIF page receives only the pick limit; the duration
                    // limits go only to the gallery.
                    putInt("max_picked", restrictions.maxPicked)
                    putParcelableArrayList("selected_gifs", ArrayList(selectedGifs))
                }
            }
            else -> throw IllegalArgumentException("Unknown position for adapter")
        }
    }

    /**
     * The GIF page is offered only when allowVideos is true. With a count of 1, position 1 is
     * never requested, and any other position throws.
     */
    override fun getCount(): Int = if (restrictions.allowVideos) 2 else 1
}
