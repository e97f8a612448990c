package app.views

import android.view.Window
import androidx.core.view.WindowCompat

/** Lays a window's content out behind the system bars, or within them. */
object WindowFitting {
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
