/*
 * Shows one badge image loaded from a URL. v inflates item_badge_display into an ImageViewBinding,
 * and u casts the holder back to that binding and loads url into its image view. The nested
 * DiffCallback compares two BadgeItem instances: a by their a_6 values and b by url.
 */
package app.badge

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.vitastudent.my.R
import app.question.mapping.applyImagePlaceholders
import app.model6.GlideHolder
import app.ui.bindings.ImageViewBinding
import java.util.Objects

class BadgeItem(val url: String) : be.a_2<x1.a_2>() {
    override fun u(holder: x1.a_2, payloads: List<Any>) {
        val binding = holder as ImageViewBinding
        // The request uses the image view's own context. Payloads are ignored, so every call
        // starts a full image load.
        val request = GlideHolder.with(binding.image.context).load(url)
        val placeholderRequest = request.applyImagePlaceholders()

        placeholderRequest.N(binding.image)
    }

    /**
     * Inflates with attachToRoot false, so the view is not added to group here. The layout root
     * must be an ImageView or the cast throws, and that root fills both binding arguments.
     */
    override fun v(inflater: LayoutInflater, group: ViewGroup): x1.a_2 {
        val view = inflater.inflate(R.layout.item_badge_display, group, false)
        Objects.requireNonNull(view, "rootView")
        val rootView = view as ImageView

        return ImageViewBinding(rootView, rootView)
    }

    override fun h(): Int = 0

    class DiffCallback : ce.a_2 {
        /**
         * Both arguments must be BadgeItem instances, or the casts throw ClassCastException.
         */
        override fun a(oldItem: Any, newItem: Any): Boolean {
            val oldBadge = oldItem as BadgeItem
            val newBadge = newItem as BadgeItem

            return oldBadge.a_6 == newBadge.a_6
        }

        override fun b(oldItem: Any, newItem: Any): Boolean {
            val oldBadge = oldItem as BadgeItem
            val newBadge = newItem as BadgeItem

            return oldBadge.url == newBadge.url
        }

        override fun c(
            oldItem: Any,
            oldItemPosition: Int,
            newItem: Any,
            newItemPosition: Int
        ): Any? {
            // Returns null for every pair of BadgeItems, while the casts still throw for any other
            // type.
            oldItem as BadgeItem
            newItem as BadgeItem

            return null
        }
    }
}
