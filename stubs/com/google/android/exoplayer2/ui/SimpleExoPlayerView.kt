// ExoPlayer's SimpleExoPlayerView (the older name of PlayerView), with the members the code calls
// under shrunken names; hands on to PlayerView.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.util.AttributeSet

open class SimpleExoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PlayerView(context, attrs, defStyleAttr) {

    /** whether the playback controls are in use */
    fun g(): Boolean = useController

    /** shows the playback controls when they are in use */
    fun h(show: Boolean) {
        if (show) showController()
    }
}
