package app.binding

import android.view.View
import android.view.ViewGroup

/**
 * Finds a view of a binding among the direct children of its root, as generated view bindings
 * do. Returns null when no child has the id.
 */
object ChildViews {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View?, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<T>(id)
            if (found != null) return found
        }
        return null
    }
}
