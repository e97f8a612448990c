/*
 * Lays out a post's images in up to four slots, plus an optional link preview. bind copies the
 * image list into images, which the slot click handlers set up in init read at tap time, then
 * sizes and fills the slots through updateLayout, deferring it while the view has no measured
 * width. A single image gets a height derived from its own dimensions and the view width; any
 * other count uses a fixed height. Only the first inner link is shown, with its highlighted title
 * and type, an optional preview image and a click action built from the link and palette.
 */
package com.cydador.android.ui.posts.media

import app.posts.actions2.PostLinkClickAction
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import ui.clicks.setDebouncedClickListener
import com.vitastudent.my.R
import app.drawer.setHighlightedText
import app.model6.GlideHolder
import app.question.mapping.applyImagePlaceholders
import model.parcel.SearchFilter
import model.parcel.ValueRange
import app.category.ColorPalette
import app.ui2.show
import java.io.File
import java.util.HashMap

class PostPhotosItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Replaced wholesale on each bind; the slot click handlers index into it and force-unwrap each
     * label.
     */
    val images = mutableListOf<ValueRange>()
    var onImageClick: ((image: String) -> Unit)? = null

    init {
        inflate(context, R.layout.layout_post_item_photos, this)
        findCachedView<ImageView>(R.id.iv_lpip_top_start_image).setOnClickListener { onImageClick?.invoke(images[0].label!!) }
        findCachedView<ImageView>(R.id.iv_lpip_top_end_image).setOnClickListener {
            onImageClick?.invoke(images[1].label!!)
        }
        findCachedView<ImageView>(R.id.iv_lpip_bottom_start_image).setOnClickListener {
            onImageClick?.invoke(images[2].label!!)
        }
        findCachedView<ImageView>(R.id.iv_lpip_bottom_end_image).setOnClickListener {
            // The bottom end slot holds the fourth image when there are more than three and the
            // third otherwise, matching where updateLayout loads them.
            onImageClick?.invoke(images[if (images.size > 3) 3 else 2].label!!)
        }
    }

    fun bind(images: List<ValueRange>, innerLinks: List<SearchFilter>?, searchQuery: String, palette: ColorPalette) {
        this.images.clear()
        this.images.addAll(images)

        // A width of 0 means the view has not been measured yet, and the single-image height
        // depends on that width, so the update is posted to run later instead.
        if (measuredWidth == 0) {
            post {
                updateLayout()
            }
        } else {
            updateLayout()
        }
        // A null or empty list hides the whole link container; otherwise only the first link is
        // used.
        if (innerLinks.isNullOrEmpty()) {
            findCachedView<ConstraintLayout>(R.id.ll_lpip_link_container).visibility = View.GONE
        } else {
            innerLinks.first()
                .let { link ->
                    setHighlightedText(findCachedView<TextView>(R.id.tv_lpip_link_title), context, link.label ?: "", searchQuery)
                    setHighlightedText(findCachedView<TextView>(R.id.tv_lpip_link_url), context, link.type ?: "", searchQuery)
                    // The preview image is hidden when the link has no value; when it has one,
                    // that value is loaded as its URL.
                    findCachedView<ImageView>(R.id.iv_lpip_image).visibility = if (link.value != null) View.VISIBLE else View.GONE
                    link.value?.let { url ->
                        GlideHolder.with(context.applicationContext).asDrawable()
                            .load(url)
                            .centerCrop()
                            .into(findCachedView<ImageView>(R.id.iv_lpip_image))
                    }
                    findCachedView<ConstraintLayout>(R.id.ll_lpip_link_container)
                        .setDebouncedClickListener(null, PostLinkClickAction(this, link, palette))
                    findCachedView<ConstraintLayout>(R.id.ll_lpip_link_container).show()
                }
        }
    }

    // Remote images are always loaded, local ones only when the file exists
    fun ImageView.loadImage(path: String, isRemote: Boolean) {
        if (!isRemote && !File(path).exists()) {
            this.setImageResource(R.drawable.image_placeholder)
        } else {
            GlideHolder.with(this@PostPhotosItemView).asDrawable()
                .load(path)
                .applyImagePlaceholders()
                .into(this)
        }
    }

    private fun updateLayout() {
        val defaultHeight = context.resources.getDimensionPixelSize(R.dimen.post_images_default_height)
        // Empty lists and lists of two or more images take the fixed height; sizing the first slot
        // 0 by 0 hands its size back to its constraints, undoing the match-parent size a single
        // image sets.
        if (images.size != 1) {
            findCachedView<ConstraintLayout>(R.id.cl_lpip_root).layoutParams.height = defaultHeight
            findCachedView<ImageView>(R.id.iv_lpip_top_start_image).layoutParams.height = 0
            findCachedView<ImageView>(R.id.iv_lpip_top_start_image).layoutParams.width = 0
            findCachedView<ImageView>(R.id.iv_lpip_top_start_image).scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            images[0].apply {
                val imageWidth = measuredWidth
                val ratio = minWidth?.let {
                    imageWidth.toFloat() / it
                }
                // Height is the view width scaled by maxHeight over minWidth: width 1080, minWidth
                // 540 and maxHeight 300 give a ratio of 2 and a height of 600. A null minWidth
                // falls back to the default height with fit-center scaling, while a null maxHeight
                // yields 0 and takes the cropped default branch.
                val imageHeight = ratio?.times(maxHeight ?: 0)?.toInt() ?: defaultHeight
                if (imageHeight == 0) {
                    findCachedView<ConstraintLayout>(R.id.cl_lpip_root).layoutParams.height = defaultHeight
                    findCachedView<ImageView>(R.id.iv_lpip_top_start_image).scaleType = ImageView.ScaleType.CENTER_CROP
                } else {
                    findCachedView<ConstraintLayout>(R.id.cl_lpip_root).layoutParams.height = imageHeight
                    findCachedView<ImageView>(R.id.iv_lpip_top_start_image).scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }
            // -1 is match parent, so the single image fills the root whose height was just set.
            findCachedView<ImageView>(R.id.iv_lpip_top_start_image).layoutParams.height = -1
            findCachedView<ImageView>(R.id.iv_lpip_top_start_image).layoutParams.width = -1
            findCachedView<ImageView>(R.id.iv_lpip_top_start_image).layout(0, 0, 0, 0)
        }

        // All four slots are hidden first so a shorter list than the previous bind leaves no stale
        // slot visible; the loop reveals only the slots it fills and ignores images past the
        // fourth.
        findCachedView<ImageView>(R.id.iv_lpip_top_start_image).visibility = View.GONE
        findCachedView<ImageView>(R.id.iv_lpip_top_end_image).visibility = View.GONE
        findCachedView<ImageView>(R.id.iv_lpip_bottom_end_image).visibility = View.GONE
        findCachedView<ImageView>(R.id.iv_lpip_bottom_start_image).visibility = View.GONE

        images.forEachIndexed { index, image ->
            when (index) {
                0 -> {
                    findCachedView<ImageView>(R.id.iv_lpip_top_start_image).show()
                    findCachedView<ImageView>(R.id.iv_lpip_top_start_image).loadImage(image.label!!, image.exclusive)
                }
                1 -> {
                    findCachedView<ImageView>(R.id.iv_lpip_top_end_image).show()
                    findCachedView<ImageView>(R.id.iv_lpip_top_end_image).loadImage(image.label!!, image.exclusive)
                }
                // With exactly three images the third fills the bottom end slot and bottom start
                // stays hidden; with four, the third goes into bottom start, which case 3 reveals,
                // and the fourth into bottom end.
                2 -> {
                    findCachedView<ImageView>(R.id.iv_lpip_bottom_end_image).show()
                    (if (images.size > 3) {
                        findCachedView<ImageView>(R.id.iv_lpip_bottom_start_image)
                    } else {
                        findCachedView<ImageView>(R.id.iv_lpip_bottom_end_image)
                    }).loadImage(image.label!!, image.exclusive)
                }
                3 -> {
                    findCachedView<ImageView>(R.id.iv_lpip_bottom_start_image).show()
                    findCachedView<ImageView>(R.id.iv_lpip_bottom_end_image).loadImage(image.label!!, image.exclusive)
                }
            }
        }
    }

    private var viewCache: HashMap<Int, View>? = null

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(@IdRes id: Int): T =
        (viewCache ?: HashMap<Int, View>().also { viewCache = it }).getOrPut(id) { findViewById(id) } as T

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
