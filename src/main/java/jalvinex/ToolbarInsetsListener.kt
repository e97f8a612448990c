/*
 * Shifts the toolbar below the status bar by adding the top system inset to the toolbar's own top
 * padding.
 */
package jalvinex

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.cydador.android.ui.main.me.account.notificationtopics.NotificationTopicsActivity

class ToolbarInsetsListener(private val activity: NotificationTopicsActivity) : OnApplyWindowInsetsListener {
    /**
     * Caches the toolbar's top padding from the first call, so repeated inset passes do not pile
     * up. Example: padding 8 and inset 24 give 32 on every call, never 56.
     */
    private var baseTopPadding: Int? = null
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val toolbar = activity.binding.toolbar
        // Only the top padding is kept; the other sides are reset to zero
        val baseTop = baseTopPadding ?: toolbar.paddingTop.also { baseTopPadding = it }
        toolbar.setPadding(0, insets.systemWindowInsetTop + baseTop, 0, 0)
        // Consuming the system window insets stops views further down from applying the same top
        // offset again.
        return insets.consumeSystemWindowInsets()
    }
}
