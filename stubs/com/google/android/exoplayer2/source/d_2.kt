// ExoPlayer's ExtractorMediaSource as the code builds it (an older ExoPlayer's constructor): a
// progressive media source of the served ExoPlayer.
package com.google.android.exoplayer2.source

import android.net.Uri
import android.os.Handler
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy

/**
 * Every MediaSource call goes to the ProgressiveMediaSource built below, so this object is not
 * itself a BaseMediaSource as the older ExtractorMediaSource was, and type checks against that
 * class fail.
 */
class d_2 private constructor(source: MediaSource) : MediaSource by source {
    /**
     * (uri, dataSourceFactory, extractorsFactory, minLoadableRetryCount (-1: the default),
     * eventHandler, eventListener, customCacheKey, continueLoadingCheckIntervalBytes, tag)
     */
    constructor(
        uri: Uri?, dataSourceFactory: DataSource.Factory, extractorsFactory: ExtractorsFactory,
        minLoadableRetryCount: Int, eventHandler: Handler?, eventListener: g_2?, customCacheKey: String?,
        continueLoadingCheckIntervalBytes: Int, tag: Any?,
    ) : this(
        ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .setLoadErrorHandlingPolicy(
                if (minLoadableRetryCount < 0) DefaultLoadErrorHandlingPolicy()
                else DefaultLoadErrorHandlingPolicy(minLoadableRetryCount)
            )
            .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
            .createMediaSource(
                MediaItem.Builder().setUri(uri ?: Uri.EMPTY).setCustomCacheKey(customCacheKey).setTag(tag).build()
            )
            .also { source ->
                if (eventHandler != null && eventListener != null) source.addEventListener(eventHandler, g_2.events(eventListener))
            }
    )
}
