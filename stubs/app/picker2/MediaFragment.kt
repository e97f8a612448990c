// The file picker library's gallery page: its camera helper and the bottom bar that scrolling shows.
// Plain stand-in: the library is not served, and nothing in the app opens it.
package app.picker2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.provider.MediaStore
import android.widget.LinearLayout
import config.PickerConfig

class MediaFragment : BaseFilePickerFragment() {
    var cameraHelper: CameraHelper? = null
    lateinit var bottomBar: BottomBar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        cameraHelper = CameraHelper(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bottomBar = BottomBar(inflater.context)
        return bottomBar
    }

    /** Makes the take-photo intent, or null when no app on the device takes photos. */
    class CameraHelper(private val context: Context) {
        fun b(): Intent? =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).takeIf { it.resolveActivity(context.packageManager) != null }
    }

    /** The bar under the gallery (the picked files' actions). */
    class BottomBar(context: Context) : LinearLayout(context) {
        fun show() {
            visibility = VISIBLE
        }
    }

    companion object {
        /** The bottom bar shows while files are picked and hides while none is. */
        fun updateBars(owner: MediaFragment) {
            if (PickerConfig.selectedPaths.isEmpty()) owner.bottomBar.visibility = View.GONE
            else owner.bottomBar.show()
        }
    }
}
