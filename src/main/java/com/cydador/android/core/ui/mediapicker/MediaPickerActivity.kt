/*
 * Hosts a media-picking screen for a comment bar and returns the chosen images, gifs and videos to
 * its caller as an activity result. Callers build the launch intent with createIntent and read the
 * reply with the parse helpers. onCreate fills three shared selection sets from the preselected
 * extras and hands them to a two-page pager (gallery and gif). Finishing through the action
 * button, a camera capture or finishWithSingle packs the selection into the result intent. A
 * camera photo goes through a runtime permission check, a FileProvider URI that is saved across
 * recreation, and onActivityResult.
 */
package com.cydador.android.core.ui.mediapicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import app.feedback.BaseActivity
import app.color.ColorResolver
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.vitastudent.my.R
import app.component.AppComponent
import app.calendar.tintDrawableRes
import app.file.FilePair
import logging.Logger
import app.comment.gif.MediaPickerPagerAdapter
import app.comment.gif.MediaRestrictions
import app.comment.gif.SelectedMedia
import app.category.ColorPalette
import permissions.CameraPermission
import app.ui2.SystemBars
import java.io.File

class MediaPickerActivity : BaseActivity() {
    companion object {
        private const val EXTRA_PALETTE = "palette"
        private const val EXTRA_RESTRICTIONS = "media_choice_restrictions"
        private const val EXTRA_CURRENT_COMMENT = "current_comment"
        private const val EXTRA_SHOW_KEYBOARD = "show_keyboard"
        private const val EXTRA_EXPAND_BAR = "open_expanded"
        private const val EXTRA_PRESELECTED_IMAGES = "preselected_images"
        private const val EXTRA_PRESELECTED_VIDEOS = "preselected_videos"
        private const val EXTRA_PRESELECTED_GIFS = "preselected_gif"
        private const val EXTRA_CHOSEN_IMAGES = "chosen_image"
        private const val EXTRA_CHOSEN_GIF = "chosen_gif"
        private const val EXTRA_CHOSEN_VIDEO = "chosen_video"

        /**
         * Distinct request codes that tell the camera capture result apart from the camera
         * permission result.
         */
        private const val REQUEST_CODE_CAMERA = 642
        private const val REQUEST_CODE_CAMERA_PERMISSION = 643
        private const val STATE_CAMERA_URI = "camera_uri"

        /**
         * Reads the gif list written by finishWithSelection and returns an empty list when the
         * intent or extra is absent, such as after a cancel.
         */
        fun parseChosenGifs(intent: Intent?): List<FilePair> =
            intent?.getParcelableArrayListExtra<FilePair>(EXTRA_CHOSEN_GIF)?.toList()
                ?: emptyList()

        fun parseChosenImages(intent: Intent?): List<Uri> =
            intent?.getParcelableArrayListExtra<Uri>(EXTRA_CHOSEN_IMAGES)?.toList() ?: emptyList()

        /**
         * Preselected image and video sets are sent as string arrays and parsed back into Uris in
         * onCreate. The gif set travels as a parcelable list, which onCreate reads with a non-null
         * assertion, so a launch intent must always carry that extra.
         */
        @Suppress("unused")
        fun createIntent(
            context: Context,
            palette: ColorPalette,
            currentComment: String?,
            shouldExpandBar: Boolean = false,
            mediaRestrictions: MediaRestrictions,
            preSelectedImages: Set<String> = emptySet(),
            preSelectedVideos: Set<String> = emptySet(),
            preSelectedGifs: Set<FilePair> = emptySet(),
        ): Intent {
            return Intent(context, MediaPickerActivity::class.java)
                .putExtra(EXTRA_PALETTE, palette)
                .putExtra(EXTRA_CURRENT_COMMENT, currentComment)
                .putExtra(EXTRA_EXPAND_BAR, shouldExpandBar)
                .putExtra(EXTRA_RESTRICTIONS, mediaRestrictions)
                .putExtra(EXTRA_PRESELECTED_IMAGES, preSelectedImages.toTypedArray())
                .putExtra(EXTRA_PRESELECTED_VIDEOS, preSelectedVideos.toTypedArray())
                .putParcelableArrayListExtra(EXTRA_PRESELECTED_GIFS, ArrayList(preSelectedGifs))
        }
    }

    private lateinit var actionButton: FloatingActionButton

    /**
     * Read lazily from the launch intent and asserted non-null, so the extra must be present
     * before anything reads this property.
     */
    val restrictions by lazy {
        intent.getParcelableExtra<MediaRestrictions>(EXTRA_RESTRICTIONS)!!
    }
    private var palette: ColorPalette = ColorPalette.DEFAULT

    /**
     * Given launchCameraIntent and the permission request code. Permission results reach it
     * through onRequestPermissionsResult below.
     */
    private val camPermission =
        CameraPermission(this, this, this::launchCameraIntent, REQUEST_CODE_CAMERA_PERMISSION)
    /**
     * Set once in onCreate to whether the caller passed any preselected media. It keeps the action
     * button visible even after every set is emptied.
     */
    private var hasMedia: Boolean = false

    /**
     * Only assigned when the camera is launched or state is restored, hence the isInitialized
     * check in onSaveInstanceState.
     */
    private lateinit var cameraUri: Uri
    /**
     * Insertion-ordered sets that drop duplicate picks. These same set objects are handed to the
     * pager adapter, and finishWithSelection reads their contents at the moment it runs.
     */
    val images: LinkedHashSet<Uri> = linkedSetOf()
    val videos: LinkedHashSet<Uri> = linkedSetOf()
    val gifs: LinkedHashSet<FilePair> = linkedSetOf()

    private fun launchCameraIntent() {
        // The capture target is a uniquely named .jpg in the app cache, prefixed with the current
        // time.
        val photoFile =
            File.createTempFile(System.currentTimeMillis().toString(), ".jpg", cacheDir)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The authority must match a FileProvider declared in the manifest as
        // "<package>.fileprovider", or getUriForFile throws.
        cameraUri = FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            photoFile
        )
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        // The camera writes into cameraUri through EXTRA_OUTPUT, so onActivityResult takes the URI
        // from this field rather than from the returned data.
        startActivityForResult(Intent.createChooser(takePictureIntent, null), REQUEST_CODE_CAMERA)
    }

    override fun injectComponent(component: AppComponent) {
    }

    /**
     * Images and gifs share one cap and videos are not counted. For example, with maxPicked 4,
     * three images plus one gif already reach the limit.
     */
    fun isImageLimitReached(): Boolean = (images.size + gifs.size) >= restrictions.maxPicked

    fun showImageLimitToast() {
        Toast.makeText(this, R.string.core_max_image_count_reached, Toast.LENGTH_SHORT).show()
    }

    fun updateActionButtonVisibility() {
        // Hidden only when nothing is selected and nothing was preselected. The isShown check
        // avoids replaying the show animation on a button that is already visible.
        if (images.isEmpty() && gifs.isEmpty() && videos.isEmpty() && !hasMedia) {
            actionButton.visibility = View.GONE
        } else if (!actionButton.isShown) {
            actionButton.show()
        }
    }

    fun finishWithSelection() {
        // Puts all three sets, preselected entries included, into the result as separate
        // parcelable lists, each possibly empty.
        setResult(Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra(EXTRA_CHOSEN_IMAGES, ArrayList(images))
            .putParcelableArrayListExtra(EXTRA_CHOSEN_GIF, ArrayList(gifs))
            .putParcelableArrayListExtra(EXTRA_CHOSEN_VIDEO, ArrayList(videos))
        )
        finishAfterTransition()
    }

    fun finishWithSingle(media: SelectedMedia) {
        // A media with a non-null mediaId is returned under the video key and anything else under
        // the image key, each as a one-element list.
        setResult(Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra(
                if (media.mediaId != null) EXTRA_CHOSEN_VIDEO else EXTRA_CHOSEN_IMAGES,
                arrayListOf(media.uri)
            )
        )
        finishAfterTransition()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful capture counts. The photo is appended to the image set and the screen
        // closes at once with the whole selection. Cancels and other request codes just fall
        // through to super.
        if (RESULT_OK == resultCode && requestCode == REQUEST_CODE_CAMERA) {
            images.add(cameraUri)
            finishWithSelection()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the capture URI first, because a recreated activity can receive the camera
        // result after onCreate and needs the field set.
        savedInstanceState?.getParcelable<Uri>(STATE_CAMERA_URI)?.let { cameraUri = it }

        // Both layouts must define the same view ids, since they are also cloned below as the two
        // constraint sets the bar toggles between.
        setContentView(
            if (intent.getBooleanExtra(EXTRA_EXPAND_BAR, false))
                R.layout.activity_comment_bar_expanded
            else
                R.layout.activity_comment_bar_collapsed
        )

        // Cast without a null check, so the palette extra is required. It replaces the DEFAULT
        // initial value.
        palette = intent.getSerializableExtra(EXTRA_PALETTE) as ColorPalette

        images.addAll(
            intent.getStringArrayExtra(EXTRA_PRESELECTED_IMAGES)?.map { Uri.parse(it) }
                ?: emptyList()
        )
        gifs.addAll(intent.getParcelableArrayListExtra<FilePair>(EXTRA_PRESELECTED_GIFS)!!)
        videos.addAll(
            intent.getStringArrayExtra(EXTRA_PRESELECTED_VIDEOS)?.map { Uri.parse(it) }
                ?: emptyList()
        )
        // Computed once from the preselected extras and not updated when selections change later.
        hasMedia = !(gifs.isEmpty() && images.isEmpty() && videos.isEmpty())

        val currentComment = intent.getStringExtra(EXTRA_CURRENT_COMMENT)
        // Without video permission, both the gif tab and the keyboard button are removed.
        if (!restrictions.allowVideos) {
            findViewById<FrameLayout>(R.id.fl_acb_gif).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_acb_keyboard).visibility = View.GONE
        }

        val pagerAdapter = MediaPickerPagerAdapter(
            supportFragmentManager,
            palette,
            currentComment,
            restrictions,
            images,
            gifs,
            videos
        )
        val viewPager = findViewById<ViewPager>(R.id.vp_acb_content)
        viewPager.adapter = pagerAdapter

        // One palette colour tints the gallery icon, the expand icon and the action button. The
        // expand icon uses ImageView's default SRC_ATOP filter mode.
        val colorTint = ColorResolver.resolve(this, palette.colorRes())
        findViewById<AppCompatImageView>(R.id.iv_acb_gallery).setColorFilter(
            colorTint,
            PorterDuff.Mode.SRC_IN
        )
        findViewById<AppCompatImageView>(R.id.iv_acb_expand_image).setColorFilter(colorTint)

        val enterTransition = Fade().also { it.duration = 350L }
        window.enterTransition = enterTransition

        // Tapping the dimmed area closes without calling setResult, so the caller gets
        // RESULT_CANCELED with no data.
        findViewById<View>(R.id.v_acb_dimming_background).setOnClickListener {
            finishAfterTransition()
        }

        actionButton = findViewById(R.id.fab_acb_action)
        actionButton.contentBackground?.apply {
            tintDrawableRes(this@MediaPickerActivity, palette.colorRes())
        }
        actionButton.setOnClickListener {
            finishWithSelection()
        }

        val container = findViewById<ConstraintLayout>(R.id.cl_acb_container)
        val collapsedConstraintSet = ConstraintSet().apply {
            clone(this@MediaPickerActivity, R.layout.activity_comment_bar_collapsed)
        }
        val expandedConstraintSet = ConstraintSet().apply {
            clone(this@MediaPickerActivity, R.layout.activity_comment_bar_expanded)
        }
        findViewById<View>(R.id.v_acb_expand_bar).setOnClickListener {
            TransitionManager.beginDelayedTransition(container)

            val cslp = viewPager.layoutParams as ConstraintLayout.LayoutParams
            Logger.i("View pager top to top: ${cslp.topToTop}")

            // A topToTop of UNSET (-1) means the pager has the collapsed constraints, so the
            // expanded set is applied, and vice versa. The delayed transition begun above animates
            // the change.
            val constraintSet = when {
                cslp.topToTop < 0 -> expandedConstraintSet
                else -> collapsedConstraintSet
            }
            constraintSet.applyTo(container)

            // The action button's visibility is re-evaluated after every layout change.
            updateActionButtonVisibility()
        }

        //make the status bar blend
        SystemBars.setStatusBarColor(this, R.color.comment_bar_dimmed_background)

        findViewById<FrameLayout>(R.id.fl_acb_keyboard).setOnClickListener {
            // Cancels with a show-keyboard flag rather than returning any selection.
            setResult(
                Activity.RESULT_CANCELED,
                Intent().putExtra(EXTRA_SHOW_KEYBOARD, true)
            )
            finishAfterTransition()
        }
        findViewById<FrameLayout>(R.id.fl_acb_camera).setOnClickListener {
            // The shared image limit is checked before asking for permission, so no capture starts
            // once the cap is reached.
            if (isImageLimitReached()) {
                showImageLimitToast()
            } else {
                camPermission.checkAndRequest()
            }
        }
        val gifTextView = findViewById<TextView>(R.id.tv_acb_gif)
        // Page 0 is the gallery and page 1 the gifs. Each tab tints itself with the palette colour
        // and greys the other one.
        findViewById<FrameLayout>(R.id.fl_acb_gallery).setOnClickListener {
            findViewById<AppCompatImageView>(R.id.iv_acb_gallery).setColorFilter(
                colorTint,
                PorterDuff.Mode.SRC_IN
            )
            gifTextView.setTextColor(
                ColorResolver.resolve(
                    this@MediaPickerActivity, R.color.disabled_grey
                )
            )
            viewPager.setCurrentItem(0, true)
        }
        findViewById<FrameLayout>(R.id.fl_acb_gif).setOnClickListener {
            gifTextView.setTextColor(colorTint)
            findViewById<AppCompatImageView>(R.id.iv_acb_gallery).setColorFilter(
                ColorResolver.resolve(
                    this,
                    R.color.disabled_grey
                ), PorterDuff.Mode.SRC_IN
            )

            viewPager.setCurrentItem(1, true)
        }

        // Sets the initial button state from the preselected sets and hasMedia.
        updateActionButtonVisibility()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only when a capture has been started, so the pending URI survives recreation while
        // the camera app is in front.
        if (::cameraUri.isInitialized) {
            outState.putParcelable(STATE_CAMERA_URI, cameraUri)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Forwards the grant results, with the request code, to the permission helper before
        // calling the default handling.
        camPermission.handleResult(requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
