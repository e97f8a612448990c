/*
 * Describes a drawer icon as either a drawable resource or a URI. It can load the icon straight
 * into an ImageView, or build a Drawable that showDrawables then wraps for tinting and selected
 * states. Each constructor sets one source, and -1 and null mark the unset one.
 */
package app.ui.drawer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.mikepenz.materialdrawer.util.DrawerImageLoader
import com.mikepenz.materialdrawer.util.FixStateListDrawable
import java.io.FileNotFoundException

class DrawerImage {
    private var resId: Int = -1
    private var uri: Uri? = null

    constructor(uri: String) {
        this.uri = Uri.parse(uri)
    }

    constructor(@DrawableRes resId: Int) {
        this.resId = resId
    }

    /**
     * URI images go first to DrawerImageLoader; when its setImage returns false, the ImageView
     * loads the URI itself. The method returns false, with the image cleared, only when neither
     * source is set.
     */
    fun load(image: ImageView, requestKey: String?): Boolean {
        when {
            uri != null -> {
                val loader = DrawerImageLoader.instance

                if (!loader.setImage(image, uri!!, requestKey)) {
                    image.setImageURI(uri)
                }
            }
            resId != -1 -> {
                image.setImageResource(resId)
            }
            else -> {
                image.setImageBitmap(null)
                return false
            }
        }

        return true
    }

    companion object {
        fun loadDrawable(
            drawerImage: DrawerImage?,
            context: Context,
            tintList: ColorStateList?,
            tintIcon: Boolean,
            rtlState: Int
        ): Drawable? {
            var icon: Drawable? = null
            if (drawerImage != null) {
                val resId = drawerImage.resId

                // Here the resource is checked before the URI, the reverse of load. Each
                // constructor sets only one source, so both orders give the same image.
                if (resId != -1) {
                    icon = ContextCompat.getDrawable(context, resId)
                } else if (drawerImage.uri != null) {
                    try {
                        // A missing file is swallowed and a null stream gives null, so the caller
                        // gets no icon and showDrawables hides the view.
                        icon = context.contentResolver.openInputStream(drawerImage.uri!!)?.use { stream ->
                            Drawable.createFromStream(
                                stream,
                                drawerImage.uri.toString()
                            )
                        }
                    } catch (ignored: FileNotFoundException) {
                    }
                }

                // tintIcon requires a non-null tintList. mutate keeps the colour filter off other
                // drawables that share this one's cached state.
                if (icon != null && tintIcon) {
                    icon = icon.mutate()
                    icon.setColorFilter(tintList!!.defaultColor, PorterDuff.Mode.SRC_IN)
                }
            }

            return icon
        }

        fun showDrawables(
            icon: Drawable?,
            iconActivated: Drawable?,
            tintList: ColorStateList?,
            tintIcon: Boolean,
            iconView: ImageView
        ) {
            // A null icon hides the view. Otherwise the icon is shown, wrapped for tinting when
            // tintIcon is set, or swapped for iconActivated while selected.
            if (icon != null) {
                val results =
                    if (iconActivated != null) {
                        if (tintIcon) {
                            FixStateListDrawable(icon, iconActivated, tintList)
                        } else {
                            StateListDrawable().apply {
                                // StateListDrawable uses the first matching entry, so the selected
                                // state must be added before the empty catch-all set.
                                addState(
                                    intArrayOf(android.R.attr.state_selected),
                                    iconActivated
                                ) //Selected

                                addState(intArrayOf(), icon) //Other
                            }
                        }
                    } else {
                        if (tintIcon) {
                            FixStateListDrawable(icon, tintList)
                        } else {
                            icon
                        }
                    }

                iconView.setImageDrawable(results)
                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }
        }
    }
}
