package app.main.tabs

import android.content.Intent
import com.cydador.android.ui.tile.MainTileActivity

class TileRedirectCallback(
  val observer: TileChangedObserver<*>
) : d3.g_2.f_2 {

  override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
    observer.activity.startActivity(Intent(observer.activity, MainTileActivity::class.java))
    observer.activity.finish()
  }
}
