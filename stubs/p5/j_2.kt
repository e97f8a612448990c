// Stand-in for the zoomable image view (PhotoView) under its shrunken name: a plain ImageView that
// shows the image without pinch zoom.
package p5

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

class j_2(context: Context) : AppCompatImageView(context)
