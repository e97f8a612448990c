/*
 * A full-screen video view that binds the player straight to its PlayerView and reports duration
 * from a field set by its owner, ignoring the key; while unset, the duration is 0.
 */
package com.cydador.android.shared.video

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.vitastudent.my.R

class FullscreenVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet
) : BasicVideoView(context, attrs, 0) {

    var duration: Long? = null

    override fun attachPlayer(player: Player?, playerView: PlayerView) {
        playerView.player = player
    }

    override fun getVideoDuration(key: String?): Long {
        return duration ?: 0
    }

    override fun getPlayIconRes() = R.drawable.ic_video_control_full_screen_exit

}
