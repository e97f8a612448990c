/*
 * Shows the device's photos, plus videos when allowed, in a three-column grid inside
 * MediaPickerActivity, and returns the user's choice to that activity. onViewCreated builds the
 * adapter around the shared preselected URI sets and the handlers. It then either hands off to
 * PhotosPermission, whose callback loadImagesIntoAdapter queries MediaStore and fills the list, or
 * shows the grant prompt. A pick from the external file picker comes back through
 * onActivityResult, where video length is checked against the restrictions before the result is
 * set and the activity finishes.
 */
package commentbar

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import app.comment.gif.MediaRestrictions
import app.comment.gif.SelectedMedia
import app.component.AppComponent
import app.ui2.ViewUtils
import com.cydador.android.core.ui.mediapicker.MediaPickerActivity
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import java.io.File
import java.util.Date
import permissions.PhotosPermission
import timber.log.Timber

class GalleryFragment : app.feedback.BaseFragment() {

    private lateinit var adapter: GalleryAdapter
    private lateinit var permissionHelper: PhotosPermission

    /**
     * Built once from the arguments on first access, or empty when absent. The same set instance
     * goes to the adapter, which adds and removes URIs, and ChoosePhotoAction reads it back.
     */
    val preselectedImageSet by lazy {
        arguments?.getParcelableArrayList<Uri>(EXTRA_IMAGES_SELECTED)
            ?.toMutableSet() ?: mutableSetOf()
    }
    val preselectedVideoSet by lazy {
        arguments?.getParcelableArrayList<Uri>(EXTRA_VIDEOS_SELECTED)
            ?.toMutableSet() ?: mutableSetOf()
    }
    /**
     * Arguments must carry the media restrictions; a missing entry throws on first use.
     */
    private val restrictionsLazy by lazy {
        requireArguments().getParcelable<MediaRestrictions>(EXTRA_MEDIA_RESTRICTIONS)!!
    }

    companion object {
        val NO_FLAGS = 0

        private const val EXTRA_IMAGES_SELECTED = "preselected_images"
        private const val EXTRA_VIDEOS_SELECTED = "preselected_videos"
        private const val EXTRA_MEDIA_RESTRICTIONS = "media_restrictions"
        private const val EXTRA_PALETTE = "palette"
        private const val NUM_COLUMNS = 3
    }

    /**
     * True hides the grid and shows the permission description and grant button; false shows the
     * grid and removes both from the layout.
     */
    fun setLoadingState(loading: Boolean) {
        if (loading) {
            requireView().findViewById<RecyclerView>(R.id.rv_fcbg_items)
                .isInvisible = true
            ViewUtils.show(
                requireView().findViewById<TextView>(R.id.tv_fcbg_permission_desc)
            )
            ViewUtils.show(
                requireView().findViewById<PaletteSolidGradientButton>(R.id.psgb_fcbg_grant)
            )
        }
        else {
            ViewUtils.show(
                requireView().findViewById<RecyclerView>(R.id.rv_fcbg_items)
            )
            requireView().findViewById<TextView>(R.id.tv_fcbg_permission_desc)
                .isGone = true
            requireView().findViewById<PaletteSolidGradientButton>(R.id.psgb_fcbg_grant)
                .isGone = true
        }
    }

    fun showVideoTooLongToast() {
        Toast.makeText(
            context,
            getString(
                R.string.core_media_picker_video_too_long,
                getRestrictions().maxDurationSeconds
            ),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3313 is the request code ChoosePhotoAction launches the file picker with; a cancelled
        // result or missing data is ignored.
        if (requestCode == 3313 && resultCode == Activity.RESULT_OK && data != null) {
            val list = data.getStringArrayListExtra("SELECTED_PHOTOS")
            if (list != null) {
                // Only the first returned URI is used.
                val chosenMediaUri = list.firstOrNull()

                if (chosenMediaUri != null) {
                    // Verify video length doesn't exceeds limitations
                    var metadata: MediaMetadataRetriever? = null
                    // A readable duration marks the pick as a video. Any failure or missing
                    // duration leaves null, which is then treated as an image. The retriever is
                    // released in finally whenever it was created.
                    val duration = try {
                        metadata = MediaMetadataRetriever()
                        metadata.setDataSource(context, Uri.parse(chosenMediaUri))
                        metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                    } catch (ex: Exception) {
                        Timber.e(ex, "Failed to retrieve URI's media metadata")
                        null
                    } finally {
                        metadata?.release()
                    }

                    // Duration is in milliseconds and the limit in seconds: with a 30-second
                    // limit, 31000 ms is rejected and 30000 ms passes.
                    if (duration != null && duration > getRestrictions().maxDurationSeconds * 1000) {
                        showVideoTooLongToast()
                    }
                    else {
                        // Requires the host to be MediaPickerActivity; the extra key tells it
                        // whether an image or a video was chosen.
                        val pickerActivity = activity as MediaPickerActivity
                        pickerActivity.setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putParcelableArrayListExtra(
                                    if (duration == null) "chosen_image"
                                    else "chosen_video",
                                    arrayListOf(Uri.parse(chosenMediaUri))
                                )
                            }
                        )

                        pickerActivity.finishAfterTransition()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_comment_bar_gallery

    override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
        // No-op
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwards the result to PhotosPermission before the default handling.
        permissionHelper.handleResult(requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The add tile opens the external picker, and single-pick taps finish through the host
        // activity.
        val onItemClick = ItemSelectedHandler(this)
        val onAddClick = ChoosePhotoAction(this)
        // The palette comes from the arguments cast as non-null, while the grant button below
        // falls back to ColorPalette.DEFAULT.
        val palette = arguments?.get(EXTRA_PALETTE) as ColorPalette

        // Create adapter
        val maxSelected = getRestrictions().maxPicked
        // maxPicked goes in as selectionMode; the adapter treats 1 as pick-immediately.
        adapter = GalleryAdapter(
            onItemClick,
            onAddClick,
            palette,
            maxSelected,
            preselectedImageSet,
            preselectedVideoSet,
            MediaSelectionHandler(this)
        )

        val layoutManager =
            GridLayoutManager(requireContext(), NUM_COLUMNS, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rv_fcbg_items).apply {
            setLayoutManager(layoutManager)
            setAdapter(this@GalleryFragment.adapter)
        }

        // PhotosPermission gets loadImagesIntoAdapter as its callback and 3312 as its request
        // code.
        permissionHelper = PhotosPermission(requireContext(), this,
            ::loadImagesIntoAdapter, 3312
        )

        requireView().findViewById<PaletteSolidGradientButton>(R.id.psgb_fcbg_grant)
            .setOnClickListener {
                permissionHelper.checkAndRequest()
            }

        // Holds the check result. When it is granted, control goes straight to checkAndRequest;
        // otherwise the grid stays hidden and the palette-styled grant button waits for a tap.
        val noPermission =
            ContextCompat.checkSelfPermission(permissionHelper.context!!, permissionHelper.permission)
        if (noPermission == PackageManager.PERMISSION_GRANTED) {
            permissionHelper.checkAndRequest()
        }
        else {
            requireView().findViewById<PaletteSolidGradientButton>(R.id.psgb_fcbg_grant).apply {
                val obj = arguments?.get("palette") as ColorPalette? ?: ColorPalette.DEFAULT
                applyPalette(obj)
            }

            setLoadingState(true)
        }
    }

    private fun loadImagesIntoAdapter() {
        // Shows the grid first, then asks the media scanner to rescan the image and video store
        // paths before querying.
        setLoadingState(false)

        val context = requireContext()
        val path = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.path
        if (path != null && !TextUtils.isEmpty(path)) {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(File(path))
            mediaScanIntent.data = contentUri
            context.sendBroadcast(mediaScanIntent)
        }
        val context1 = requireContext()
        val path1 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.path
        if (path1 != null && !TextUtils.isEmpty(path1)) {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(File(path1))
            mediaScanIntent.data = contentUri
            context1.sendBroadcast(mediaScanIntent)
        }
        //Load images
        val page_kind = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID)
        //Get all images sorted by date desc
        val sortByDate = MediaStore.Images.Media.DATE_ADDED + " DESC"
        // Rows arrive newest first; each image becomes a content URI built from its _ID, with no
        // duration, so the adapter shows it as an image.
        val cursor = requireContext().contentResolver.query(page_kind, projection, null, null, sortByDate)
        val result = arrayListOf<Pair<SelectedMedia, Date>>()
        if (cursor != null) {
            while(cursor.moveToNext()) {
                val date = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED))
                val media = SelectedMedia(
                    Uri.withAppendedPath(page_kind, cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)))
                )

                // DATE_ADDED is in seconds; multiplying by 1000L widens to Long, so 1,000,000,000
                // s becomes 1,000,000,000,000 ms instead of overflowing Int.
                val date2 = date * 1000L
                result += (media to Date(date2))
            }

            cursor.close()
        }

        // Load videos sorted by date desc - if permitted
        if (getRestrictions().minDurationSeconds > 0) {
            val page_kind1 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val projection1 = arrayOf(
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DURATION
            )
            //Get all videos sorted by date desc
            val sortByDate = MediaStore.Video.Media.DATE_ADDED + " DESC"
            val cursor = requireContext().contentResolver.query(page_kind1, projection1, null, null, sortByDate)
            val videos = arrayListOf<Pair<SelectedMedia, Date>>()
            if (cursor != null) {
                while(cursor.moveToNext()) {
                    val mediaId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    val date = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))
                    // Rows with zero or negative duration are skipped; the kept duration travels
                    // in SelectedMedia and marks the item as a video.
                    if (duration > 0L) {
                        val media = SelectedMedia(
                            Uri.withAppendedPath(page_kind1, mediaId),
                            duration
                        )

                        val date2 = date * 1000L
                        videos += (media to Date(date2))
                    }
                }

                cursor.close()
            }

            // Merge into image list
            result += videos
        }

        // Sort by created date desc
        if (result.size > 1) {
            result.sortWith(DateComparator())
        }

        // Display in adapter
        val media = result.map { it.first }
        // Replaces the whole list and redraws, leaving the add tile at the end.
        adapter.items.clear()
        adapter.items.addAll(media)
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the lazily read restrictions; see restrictionsLazy for the missing-argument rule.
     */
    fun getRestrictions() = restrictionsLazy

}
