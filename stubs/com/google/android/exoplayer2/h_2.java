// ExoPlayer's Player under its shrunken name, as the code reaches it: its older event listener (a_2).
package com.google.android.exoplayer2;

public interface h_2 {
    /** Player.EventListener of the older ExoPlayer the code was written against */
    interface a_2 {
        /** onPlayerStateChanged(playWhenReady, playbackState) */
        default void j(boolean playWhenReady, int playbackState) {}
    }
}
