package app.deeplinks

import android.widget.ImageView
import androidx.lifecycle.Observer
import app.settings.AppSettings
import bindings.ActivityTileBinding
import app.ui2.loadImage
import com.cydador.android.ui.tile.MainTileActivity

/**
 * Loads the config's header image into the toolbar's logo. activity.binding must be an
 * ActivityTileBinding, or the cast throws.
 */
class TileImageObserver<T>(val activity: MainTileActivity) : Observer<T> {
    override fun onChanged(v: T) {
        val state = v as AppSettings

        ((activity.binding as ActivityTileBinding).itemHolder.logo as ImageView).loadImage(state.headerImage)
    }
}
