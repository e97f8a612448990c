/*
 * Shows an avatar image loaded from a URL through Glide, with a fallback to the person's initials
 * drawn over a background colour, a loading animation and a pending overlay with a lock icon.
 * setAvatarData starts the request, turning loading on first. The ImageLoadListener callbacks
 * later turn loading off. They then show the initials on failure or hide the text on success. The
 * property setters write straight into the inflated child views, so the layout must be inflated
 * before any of them runs. Custom attributes are applied through those same setters.
 */
package com.cydador.android.core.ui.views.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.model6.GlideHolder
import app.model6.ResourceIds
import app.ui2.setVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.layout_named_avatar_view.view.*

class NamedAvatarView : ConstraintLayout {

    // Read by updateInitials. @JvmField exposes it to Java as a plain public field with no getter.
    @JvmField var name: String? = null
    // When false, setting loading never plays or shows the animation view, though the image is
    // still tinted and the text hidden.
    var animateLoading: Boolean = true
    var imageUrl: String? = null
    // The colour resource is set as the image view's drawable, so assigning this replaces any
    // image already loaded.
    var backgroundColorRes: Int = R.color.reaction_grey
        set(value) {
            civ_lpav_image.setImageResource(value)
            field = value
        }

    var nameAbbreviationColorRes: Int = R.color.white
        set(value) {
            tv_lpav_text.setTextColor(ContextCompat.getColor(context, value))
            field = value
        }

    var loadingViewColorRes: Int = R.color.white
        set(value) {
            // The field is assigned at once, but the filter is only applied when the posted block
            // runs later on the UI thread's queue.
            post {
                lav_lpav_loading.clearColorFilter()
                lav_lpav_loading.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, value), PorterDuff.Mode.SRC_IN)
            }
            field = value
        }

    var pending: Boolean = false
        set(value) {
            // The pending overlay and the lock icon are always shown or hidden together.
            civ_lpav_pending.visibility = if (value) View.VISIBLE else View.GONE
            iv_lpav_lock.visibility = if (!value) View.GONE else View.VISIBLE
            field = value
        }

    var loading: Boolean = false
        set(value) {
            // With animateLoading false the animation is cancelled even while loading is true.
            if (value && animateLoading) {
                lav_lpav_loading.playAnimation()
            } else {
                lav_lpav_loading.cancelAnimation()
            }

            if (value) {
                // SRC_IN repaints every visible pixel of the image in the background colour, so a
                // half-loaded or previous image shows as a solid disc while loading.
                civ_lpav_image.setColorFilter(ContextCompat.getColor(context, backgroundColorRes), PorterDuff.Mode.SRC_IN)
            } else {
                civ_lpav_image.clearColorFilter()
            }

            lav_lpav_loading.visibility = if (value && animateLoading) View.VISIBLE else View.GONE
            // The initials text is hidden for the whole load and shown again when loading goes
            // back to false.
            tv_lpav_text.visibility = if (!value) View.VISIBLE else View.GONE
            field = value
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Must come first, because the setters called below reach the inflated child views.
        View.inflate(context, R.layout.layout_named_avatar_view, this)

        if (attrs != null) {
            // Indexes 0 to 3 are positions within this styleable array. A missing attribute keeps
            // the current value, and recycle runs in finally even if a read throws.
            val a = context.theme.obtainStyledAttributes(attrs, ResourceIds.styleableTenth, 0, 0)
            try {
                backgroundColorRes = a.getResourceId(1, backgroundColorRes)
                nameAbbreviationColorRes = a.getResourceId(3, nameAbbreviationColorRes)
                loadingViewColorRes = a.getResourceId(2, loadingViewColorRes)
                animateLoading = a.getBoolean(0, true)
            } finally {
                a.recycle()
            }
        }
    }

    // Null when the image view holds no drawable, or one with no size of its own (a colour).
    val avatarBitmap: Bitmap?
        get() = civ_lpav_image.drawable?.takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 }?.toBitmap()

    // `animate` defaults to the current animateLoading, so omitting it keeps the earlier setting.
    fun setAvatarData(imageUrl: String? = null, name: String? = null, animate: Boolean = animateLoading) {
        this.imageUrl = imageUrl
        this.name = name
        animateLoading = animate
        if (imageUrl.isNullOrEmpty().not()) {
            // Set before the request starts, so the listener's loading = false always comes after
            // it.
            loading = true
            GlideHolder.with(context)
                    .load(imageUrl)
                    .u(backgroundColorRes)
                    .b0()
                    .listener(ImageLoadListener())
                    .e0()
                    .into(civ_lpav_image)
        } else {
            civ_lpav_image.setImageResource(backgroundColorRes)
        }

        // With a URL present, initials are written only by the failure callback. Without a name,
        // the text is not touched here.
        if (name.isNullOrEmpty().not() && imageUrl.isNullOrEmpty()) {
            updateInitials()
        }
    }

    fun updateInitials() {
        tv_lpav_text.setVisible()
        // Trims, splits on a single space into at most two parts and joins their first characters.
        // For example, "Ada Lovelace King" gives "Ada" and "Lovelace King", which gives "AL". A
        // null name leaves the text empty.
        tv_lpav_text.text = name?.trim()?.split(" ", limit = 2)?.mapNotNull { it.firstOrNull() }?.joinToString("")
    }

    // Shows the full string as given, not initials.
    fun setName(name: String?) {
        tv_lpav_text.setVisible()
        tv_lpav_text.text = name
    }

    // Inner, so the callbacks can set the enclosing view's loading state and text.
    private inner class ImageLoadListener: RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            loading = false
            updateInitials()
            // Returning true marks the failure as handled, so Glide does not deliver its own
            // failure drawable to the image view.
            return true
        }

        override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            loading = false
            // Needed after loading = false, which would otherwise make the initials visible on top
            // of the loaded image.
            tv_lpav_text.visibility = View.GONE
            // False lets Glide put the drawable into the image view as usual.
            return false
        }
    }
}
