// ExoPlayer's SimpleExoPlayer as the code builds and calls it (an older ExoPlayer: made from a
// renderers factory, track selector and load control; its inner player is b): a SimpleExoPlayer of
// the served ExoPlayer with the members the code calls under shrunken names.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.TrackSelector

open class k_2(renderersFactory: h6.d_2, trackSelector: TrackSelector, loadControl: LoadControl) :
    SimpleExoPlayer(Builder(renderersFactory.context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl)) {

    /** the inner player, as the code reaches it */
    @JvmField val b = Inner()

    /** the volume */
    val m: Float get() = volume

    /** setPlayWhenReady */
    fun k(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)

    /** getDuration */
    fun z(): Long = duration

    /** setVolume */
    fun F(volume: Float) = setVolume(volume)

    /** getPlaybackState */
    fun p(): Int = playbackState

    /** getPlayWhenReady */
    fun e(): Boolean = playWhenReady

    inner class Inner {
        private val listeners = HashMap<h_2.a_2, Player.EventListener>()

        /** prepare(source, resetPosition, resetState) */
        fun c(source: MediaSource, resetPosition: Boolean, resetState: Boolean) {
            if (resetState) stop(true)
            setMediaSource(source, resetPosition)
            prepare()
        }

        /** setPlayWhenReady */
        fun k(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)

        /** seekTo(position) */
        fun i(positionMs: Long) = seekTo(positionMs)

        /** addListener */
        fun g(listener: h_2.a_2) {
            // As the player's own listener set, a listener already added is not added again.
            if (listener in listeners) return
            val forward = object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) =
                    listener.j(playWhenReady, playbackState)
            }
            listeners[listener] = forward
            addListener(forward)
        }

        /** removeListener */
        fun h(listener: h_2.a_2) {
            listeners.remove(listener)?.let { removeListener(it) }
        }
    }
}
