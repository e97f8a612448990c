/*
 * Opens FullScreenVideoActivity with the clicked URI as video_uri.
 */
package app.createpost.bindings

import android.content.Intent
import android.view.View
import com.cydador.android.shared.video.FullScreenVideoActivity

class VideoPreviewClickListener(private val fragment: PostImageObserver<*>,
                                private val videoUri: String) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The observer holds no Context of its own, so its fragment supplies both the context and
        // the activity start.
        fragment.fragment.startActivity(
                Intent(fragment.fragment.requireContext(), FullScreenVideoActivity::class.java)
                        .putExtra("video_uri", videoUri))
    }
}
