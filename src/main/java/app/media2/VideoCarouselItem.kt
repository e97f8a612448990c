/*
 * Adapter item that shows one video in a carousel. Its id starts as a stable long derived from the
 * model key and can be replaced through n, and c returns it. createBinding inflates the carousel
 * video layout. Binding hands the model, the playback controller, the settings and both
 * full-screen loggers to bindScaled.
 */
package app.media2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.binding2.VideoItemBinding
import app.feed.VideoIdentifier
import app.feed.VideoPlaybackController
import app.mapper.Mappers
import app.settings.AppSettings
import com.cydador.android.shared.video.ScaledVideoAttachmentView
import com.vitastudent.my.R
import ui.binding.ModelBindingAdapter

class VideoCarouselItem(val media: VideoPlaybackController, val mediaLoader: AppSettings, model: VideoIdentifier) : ModelBindingAdapter<VideoIdentifier, x1.a_2>(model) {
    private var id = Mappers.stableLongId(model.key)
    override fun c(): Long = id
    override fun n(id: Long) {
        this.id = id
    }

    override fun h(): Int = R.id.fastadapter_match_carousel_video

    /**
     * The holder is cast to VideoItemBinding, so it must come from createBinding, and payloads are
     * ignored.
     */
    override fun bindWithPayloads(holder: x1.a_2, payloads: List<*>) {
        (holder as VideoItemBinding).view.bindScaled(model, media, 4, ImageView.ScaleType.CENTER_CROP, mediaLoader, FullScreenLaunchLogger, FullScreenStringLogger)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): x1.a_2 {
        return VideoItemBinding(inflater.inflate(R.layout.item_match_carousel_video, parent, false) as ScaledVideoAttachmentView)
    }

}
