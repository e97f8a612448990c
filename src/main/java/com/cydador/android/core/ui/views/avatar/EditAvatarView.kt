/*
 * Builds an avatar editor from layout_edit_avatar_view: a NamedAvatarView for the image or name
 * abbreviation, a border and camera icon shown only while empty, and an action badge whose icon
 * switches between add and edit. Each colour property tints one child in its setter. Kotlin runs
 * property initializers and init blocks in declaration order, so the views exist before any
 * initializer reads them. The second init block applies ResourceIds.styleableSixth attributes
 * through those setters. updateContent, also reached through loadAvatar, decides what is visible
 * from whether its two texts are blank.
 */
package com.cydador.android.core.ui.views.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cydador.creation.loadDrawable
import com.vitastudent.my.R
import app.ui2.visible
import app.model6.ResourceIds

class EditAvatarView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    companion object {
        /**
         * Passed as both defStyleAttr and defStyleRes, so no default theme style is used.
         */
        const val defaultValue = 0
    }

    // Inflated first, since some defaults below are read from the inflated views.
    init {
        inflate(context, R.layout.layout_edit_avatar_view, this)
    }

    var primaryText: String? = null
        /**
         * Only updateContent writes these, keeping them equal to what the avatar was last given.
         */
        private set

    var secondaryText: String? = null
        private set

    /**
     * Both stay null when no attrs are given, and updateContent then sets a null action icon.
     */
    private var addIcon: Drawable? = null
    private var editIcon: Drawable? = null

    fun getAvatarBitmap(): Bitmap? = findViewById<NamedAvatarView>(R.id.nav_leav_named_avatar).avatarBitmap

    @ColorRes
    var fillColorRes = android.R.color.transparent
        set(value) {
            // SRC_IN keeps the background drawable's shape and replaces its colour with the given
            // one.
            findViewById<AppCompatImageView>(R.id.v_leav_avatar_background).background.setColorFilter(
                d0.a_2.a(b0.b_2.b(context, value), androidx.core.graphics.BlendModeCompat.SRC_IN)
            )
            field = value
        }

    @ColorRes
    var borderColorRes = R.color.action_on_white
        set(value) {
            findViewById<AppCompatImageView>(R.id.v_leav_avatar_border).setColorFilter(b0.b_2.b(context, value))
            field = value
        }

    @ColorRes
    var cameraColorRes = R.color.action_on_white
        set(value) {
            findViewById<AppCompatImageView>(R.id.iv_leav_icon_camera).setColorFilter(b0.b_2.b(context, value))
            field = value
        }

    @ColorRes
    var iconTintColorRes = R.color.black
        set(value) {
            findViewById<AppCompatImageView>(R.id.iv_leav_action_icon).setColorFilter(b0.b_2.b(context, value))
            field = value
        }

    @ColorRes
    var iconBackgroundColorRes = android.R.color.transparent
        set(value) {
            // The image is tinted with SRC_ATOP and its background removed, so only the tinted
            // image shows.
            findViewById<AppCompatImageView>(R.id.v_leav_action_bg).setColorFilter(b0.b_2.b(context, value), PorterDuff.Mode.SRC_ATOP)
            findViewById<AppCompatImageView>(R.id.v_leav_action_bg).background = null
            field = value
        }

    @ColorRes
    var iconBorderColorRes = R.color.action_on_white
        set(value) {
            findViewById<AppCompatImageView>(R.id.v_leav_action_outline_bg).setColorFilter(b0.b_2.b(context, value))
            findViewById<AppCompatImageView>(R.id.v_leav_action_outline_bg).background = null
            field = value
        }

    @ColorRes
    var loadingProgressBarColorRes = findViewById<NamedAvatarView>(R.id.nav_leav_named_avatar).loadingViewColorRes
        set(value) {
            // The child gets the colour on a later message, but the field changes at once, so
            // reads return the new value before the child has it.
            post {
                findViewById<NamedAvatarView>(R.id.nav_leav_named_avatar).loadingViewColorRes = value
            }
            field = value
        }

    @ColorRes
    var nameAbbreviationColorRes = findViewById<NamedAvatarView>(R.id.nav_leav_named_avatar).nameAbbreviationColorRes
        set(value) {
            findViewById<NamedAvatarView>(R.id.nav_leav_named_avatar).nameAbbreviationColorRes = value
            field = value
        }

    /**
     * Private, so only attribute index 10 sets it.
     */
    @ColorRes
    private var nameBackgroundColorRes = R.color.window_background_grey
        set(value) {
            findViewById<NamedAvatarView>(R.id.nav_leav_named_avatar).backgroundColorRes = value
            field = value
        }

    /**
     * The default true is never pushed through the setter, so the three badge views keep their
     * layout visibility until assigned.
     */
    var editable: Boolean = true
        set(value) {
            findViewById<AppCompatImageView>(R.id.v_leav_action_outline_bg).setVisibility(if (value) View.VISIBLE else View.GONE)
            findViewById<AppCompatImageView>(R.id.v_leav_action_bg).setVisibility(if (value) View.VISIBLE else View.GONE)
            findViewById<AppCompatImageView>(R.id.iv_leav_action_icon).setVisibility(if (value) View.VISIBLE else View.GONE)

            field = value
        }

    init {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                ResourceIds.styleableSixth,
                defaultValue,
                defaultValue
            )

            try {
                // A missing attribute falls back to the current value, and the setters apply it.
                // Without attrs no setter runs, so defaults such as action_on_white never reach
                // the views.
                fillColorRes = a.getResourceId(2, fillColorRes)
                borderColorRes = a.getResourceId(0, borderColorRes)
                cameraColorRes = a.getResourceId(1, cameraColorRes)

                // Reads drawables at indices 3 and 6, with ic_plus and ic_pencil passed as the
                // defaults.
                addIcon = a.loadDrawable(context, 3, R.drawable.ic_plus)
                editIcon = a.loadDrawable(context, 6, R.drawable.ic_pencil)

                iconTintColorRes = a.getResourceId(7, iconTintColorRes)
                iconBackgroundColorRes = a.getResourceId(4, iconBackgroundColorRes)
                iconBorderColorRes = a.getResourceId(5, iconBorderColorRes)

                loadingProgressBarColorRes = a.getResourceId(8, loadingProgressBarColorRes)
                nameAbbreviationColorRes = a.getResourceId(9, nameAbbreviationColorRes)
                nameBackgroundColorRes = a.getResourceId(10, nameBackgroundColorRes)

                // Starts with the add icon, matching the empty state before any updateContent
                // call.
                findViewById<AppCompatImageView>(R.id.iv_leav_action_icon).setImageDrawable(addIcon)
            } finally {
                a.recycle()
            }
        }
    }

    /** Shows the avatar at this address, or the name's abbreviation (updateContent with them). */
    fun loadAvatar(url: String?, name: String? = null) = updateContent(url, name)

    fun setLoading(loading: Boolean) {
        findViewById<NamedAvatarView>(R.id.nav_leav_named_avatar).loading = loading
    }

    fun setVerified(verified: Boolean) {
        findViewById<AppCompatImageView>(R.id.verified_icon).setVisibility(if (verified) View.VISIBLE else View.GONE)

    }

    /**
     * Example: "a.png" with null gives the edit icon, hides border and camera, and shows the
     * avatar. Null with "Ann" still shows the avatar but keeps the add icon. Both blank shows
     * border and camera and hides the avatar.
     */
    fun updateContent(primaryText: String?, secondaryText: String? = null) {
        this.primaryText = primaryText
        this.secondaryText = secondaryText

        val hasPrimaryText = !primaryText.isNullOrBlank()
        val hasSecondaryText = !secondaryText.isNullOrBlank()

        val isEmpty = !hasPrimaryText && !hasSecondaryText

        findViewById<AppCompatImageView>(R.id.iv_leav_action_icon).setImageDrawable(if (hasPrimaryText) editIcon else addIcon)
        findViewById<AppCompatImageView>(R.id.iv_leav_action_icon).background = null
        findViewById<AppCompatImageView>(R.id.v_leav_avatar_border).setVisibility(if (isEmpty) View.VISIBLE else View.GONE)

        findViewById<AppCompatImageView>(R.id.iv_leav_icon_camera).setVisibility(if (isEmpty) View.VISIBLE else View.GONE)

        if (isEmpty) {
            // INVISIBLE rather than GONE keeps the avatar's space in the layout.
            findViewById<NamedAvatarView>(R.id.nav_leav_named_avatar).setVisibility(View.INVISIBLE)
        } else {
            findViewById<NamedAvatarView>(R.id.nav_leav_named_avatar).visible()
            findViewById<NamedAvatarView>(R.id.nav_leav_named_avatar).setAvatarData(
                primaryText,
                secondaryText
            )
        }
    }

    /**
     * Fill, icon background, loading and name colours are left as they were.
     */
    fun setColorRes(@ColorRes colorRes: Int) {
        iconTintColorRes = colorRes
        iconBorderColorRes = colorRes
        borderColorRes = colorRes
        cameraColorRes = colorRes
    }
}
