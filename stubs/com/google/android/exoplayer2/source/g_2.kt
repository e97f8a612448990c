// ExoPlayer's MediaSourceEventListener of the older ExoPlayer the code was written against, under
// its shrunken name; events() turns it into the served listener.
package com.google.android.exoplayer2.source

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.upstream.DataSpec
import java.io.IOException

interface g_2 {
    /** onDownstreamFormatChanged */
    fun a(trackType: Int, trackFormat: Format?, trackSelectionReason: Int, trackSelectionData: Any?, mediaTimeUs: Long) {}

    /** onLoadCanceled */
    fun b(dataSpec: DataSpec?, dataType: Int, trackType: Int, trackFormat: Format?, trackSelectionReason: Int,
          trackSelectionData: Any?, mediaStartTimeUs: Long, mediaEndTimeUs: Long, elapsedRealtimeMs: Long,
          loadDurationMs: Long, bytesLoaded: Long) {}

    /** onLoadError */
    fun c(dataSpec: DataSpec, dataType: Int, trackType: Int, trackFormat: Format?, trackSelectionReason: Int,
          trackSelectionData: Any?, mediaStartTimeMs: Long, mediaEndTimeMs: Long, elapsedRealtimeMs: Long,
          loadDurationMs: Long, bytesLoaded: Long, error: IOException?, wasCanceled: Boolean) {}

    /** onLoadCompleted */
    fun d(dataSpec: DataSpec?, dataType: Int, trackType: Int, trackFormat: Format?, trackSelectionReason: Int,
          trackSelectionData: Any?, mediaStartTimeUs: Long, mediaEndTimeUs: Long, elapsedRealtimeMs: Long,
          loadDurationMs: Long, bytesLoaded: Long) {}

    /** onLoadStarted */
    fun e(dataSpec: DataSpec?, dataType: Int, trackType: Int, trackFormat: Format?, trackSelectionReason: Int,
          trackSelectionData: Any?, mediaStartTimeUs: Long, mediaEndTimeUs: Long, elapsedRealtimeMs: Long) {}

    /**
     * The window index and media period id of each served event are dropped. onUpstreamDiscarded
     * is not overridden, so upstream-discard events never reach a g_2, unlike the older listener,
     * which had its own callback for them.
     */
    companion object {
        /** the served listener that tells this one */
        @JvmStatic
        fun events(listener: g_2): MediaSourceEventListener = object : MediaSourceEventListener {
            override fun onLoadStarted(windowIndex: Int, id: MediaSource.MediaPeriodId?, info: LoadEventInfo, data: MediaLoadData) =
                listener.e(info.dataSpec, data.dataType, data.trackType, data.trackFormat, data.trackSelectionReason,
                    data.trackSelectionData, data.mediaStartTimeMs, data.mediaEndTimeMs, info.elapsedRealtimeMs)

            override fun onLoadCompleted(windowIndex: Int, id: MediaSource.MediaPeriodId?, info: LoadEventInfo, data: MediaLoadData) =
                listener.d(info.dataSpec, data.dataType, data.trackType, data.trackFormat, data.trackSelectionReason,
                    data.trackSelectionData, data.mediaStartTimeMs, data.mediaEndTimeMs, info.elapsedRealtimeMs,
                    info.loadDurationMs, info.bytesLoaded)

            override fun onLoadCanceled(windowIndex: Int, id: MediaSource.MediaPeriodId?, info: LoadEventInfo, data: MediaLoadData) =
                listener.b(info.dataSpec, data.dataType, data.trackType, data.trackFormat, data.trackSelectionReason,
                    data.trackSelectionData, data.mediaStartTimeMs, data.mediaEndTimeMs, info.elapsedRealtimeMs,
                    info.loadDurationMs, info.bytesLoaded)

            override fun onLoadError(windowIndex: Int, id: MediaSource.MediaPeriodId?, info: LoadEventInfo, data: MediaLoadData,
                                     error: IOException, wasCanceled: Boolean) =
                listener.c(info.dataSpec, data.dataType, data.trackType, data.trackFormat, data.trackSelectionReason,
                    data.trackSelectionData, data.mediaStartTimeMs, data.mediaEndTimeMs, info.elapsedRealtimeMs,
                    info.loadDurationMs, info.bytesLoaded, error, wasCanceled)

            override fun onDownstreamFormatChanged(windowIndex: Int, id: MediaSource.MediaPeriodId?, data: MediaLoadData) =
                listener.a(data.trackType, data.trackFormat, data.trackSelectionReason, data.trackSelectionData, data.mediaStartTimeMs)
        }
    }
}
