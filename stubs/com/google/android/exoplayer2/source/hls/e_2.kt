// ExoPlayer's HlsMediaSource as the code builds it (an older ExoPlayer's constructor): an HLS media
// source of the served ExoPlayer.
package com.google.android.exoplayer2.source.hls

import android.net.Uri
import android.os.Handler
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.g_2
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

class e_2 private constructor(source: MediaSource) : MediaSource by source {
    /**
     * (uri, dataSourceFactory, extractorFactory, loadErrorHandlingPolicy, minLoadableRetryCount,
     * eventHandler, eventListener, playlistParser, allowChunklessPreparation, tag); the playlists are
     * read by the served default parser, the same kind as the one given.
     */
    constructor(
        uri: Uri, dataSourceFactory: HlsDataSourceFactory, extractorFactory: HlsExtractorFactory,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy, minLoadableRetryCount: Int, eventHandler: Handler?,
        eventListener: g_2?, playlistParser: com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser, allowChunklessPreparation: Boolean, tag: Any?,
    ) : this(
        HlsMediaSource.Factory(dataSourceFactory)
            .setExtractorFactory(extractorFactory)
            .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
            .setAllowChunklessPreparation(allowChunklessPreparation)
            .createMediaSource(MediaItem.Builder().setUri(uri).setTag(tag).build())
            .also { source ->
                if (eventHandler != null && eventListener != null) source.addEventListener(eventHandler, g_2.events(eventListener))
            }
    )
}
