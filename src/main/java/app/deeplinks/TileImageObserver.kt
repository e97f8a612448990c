package app.deeplinks

import android.widget.ImageView
import androidx.lifecycle.Observer
import app.config.AppConfig
import app.databinding.ActivityMainTileBinding
import app.ui2.loadImage
import com.cydador.android.ui.tile.MainTileActivity

/**
 * Loads the config's header image. activity.binding must be an ActivityMainTileBinding, or the
 * cast throws.
 */
class TileImageObserver<T>(val activity: MainTileActivity) : Observer<T> {
    override fun onChanged(v: T) {
        val state = v as AppConfig

        ((activity.binding as ActivityMainTileBinding).header.image as ImageView).loadImage(state.headerImage)
    }
}
