package app.feed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ModelConverters
import com.vitastudent.my.R
import productsummary.ProductSummaryParcel

/**
 * Plays the most visible video once scrolling stops, and while a video is playing sends the
 * current best candidate on every scroll step.
 */
abstract class AutoPlayScrollListener(val presenter: VideoPlaybackController, val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val url = findMostVisibleUrl(recyclerView)
            if (url != null) presenter.play(url)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only while the player is playing.
        if (!presenter.player.isPlaying) return
        val url = findMostVisibleUrl(recyclerView)
        // When no video is visible an empty string is sent in place of null.
        presenter.requestSubject.onNext(url ?: "")
    }

    fun findMostVisibleUrl(recyclerView: RecyclerView): String? {
        val startIndex = layoutManager.findFirstVisibleItemPosition()
        val endIndex = layoutManager.findLastVisibleItemPosition()
        // Either end is NO_POSITION when nothing is laid out, so there is nothing to pick.
        if (startIndex == RecyclerView.NO_POSITION || endIndex == RecyclerView.NO_POSITION) return null

        // Find all the visible videos.
        val visibleVideos = getVisibleItems(startIndex, endIndex)
        val visibleVideosCount = visibleVideos.size
        if (visibleVideosCount == 0) return null

        // A single video, or the list is at its top: play the first one.
        if (visibleVideosCount == 1 || !recyclerView.canScrollVertically(-1)) {
            return visibleVideos.entries.first().value.imageUrl
        }

        // Assumed video height in pixels, used to bound how much of each video can be visible.
        val videoHeight = ModelConverters.dpToPxSystem(200)
        // The recycler view can't scroll down so it has reached the end, play the bottom video.
        if (!recyclerView.canScrollVertically(1)) {
            // Checked only after the top-of-list case, so a list that can scroll neither way plays
            // its first video.
            return visibleVideos.entries.last().value.imageUrl
        }

        // Otherwise return the one that is most visible.
        return visibleVideos.mapValues { (index, video) ->
            val child = recyclerView.getChildAt(index - layoutManager.findFirstVisibleItemPosition())

            // Child views are indexed from the first visible position. For example, adapter
            // position 7 with first visible 5 is child 2.
            val visibleHeight = if (child != null) {
                val location = IntArray(2)
                val videoView = child.findViewById<View>(R.id.lvv_lpv_video)
                videoView.getLocationInWindow(location)
                // Top clipped: with a 600px video at y = -150, 450px show. Otherwise the space
                // left below the top counts, up to the video height, e.g. 2000 - 1700 = 300px.
                if (location[1] < 0) {
                    videoHeight + location[1]
                } else {
                    (recyclerView.resources.displayMetrics.heightPixels - location[1]).coerceAtMost(videoHeight.toInt())
                }
            } else {
                0
            }

            // Visible pixels are divided by maxQuantity in dp converted to pixels, and the highest
            // ratio wins. At least two videos reach this point, so the non-null assertion below
            // holds.
            visibleHeight.toDouble() / ModelConverters.dpToPxSystem(video.maxQuantity)
        }.maxByOrNull { it.value }!!.key.let(visibleVideos::get)?.imageUrl
    }

    /**
     * @return the videos that are visible within the range [startIndex, endIndex], by position
     */
    abstract fun getVisibleItems(
        startIndex: Int,
        endIndex: Int
    ): Map<Int, ProductSummaryParcel>
}
