package app.main.tabs

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.MainTabActivity
import com.vitastudent.my.R

/**
 * Shows a non-cancelable error dialog when the tile has changed, redirecting to the tile screen
 */
class TileChangedObserver<T>(val activity: MainTabActivity) : Observer<Any> {

  override fun onChanged(o: Any) {
    if (o as Boolean) {
      val builder = d3.g_2.a_2(activity).apply {
        p(R.string.error)
        b(R.string.tab_menu_changed_tile)
        n(R.string.ok)
        u = TileRedirectCallback(this@TileChangedObserver)
        A = false
        B = false
      }
      builder.o()
    }
  }
}
