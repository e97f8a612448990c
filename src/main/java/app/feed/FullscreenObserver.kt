/*
 * Sets up the fullscreen video view each time the observed settings change. Each change builds
 * fresh VideoPreferences and a cache over the activity's cacheDir, capped by a least-recently-used
 * evictor at 10 × 1024 × 1024 = 10,485,760 bytes. The view is then configured either from the
 * activity's attachment, restoring its saved item id, or from a local uri string. Both paths pass
 * a callback that finishes the activity.
 */
package app.feed

import androidx.lifecycle.Observer
import app.settings.AppSettings
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.g_2
import com.cydador.android.shared.video.FullScreenVideoActivity
import com.cydador.android.shared.video.FullscreenVideoView
import com.vitastudent.my.R

class FullscreenObserver<T>(private val activity: FullScreenVideoActivity) : Observer<T> {

  override fun onChanged(it: T) {
    // The cast assumes every emitted value is an AppSettings; any other type throws
    // ClassCastException.
    val configuration = it as AppSettings
    val preferences = VideoPreferences(activity)
    val cache = g_2(activity.cacheDir, LeastRecentlyUsedCacheEvictor(10L * 1024L * 1024L))

    if (null != activity.videoAttachment.value) {
      val videoView = activity.findViewById<android.view.View>(R.id.fvv_fva_video) as FullscreenVideoView
      // Falls back to 0 when no video state has been saved.
      val position = activity.videoState.value?.itemId ?: 0L
      videoView.configureAttachment(
        activity.videoAttachment.value!!,
        activity.player,
        preferences,
        configuration,
        cache,
        { activity.finish() }
      )
      // Set after configureAttachment, so the saved value lands on the already configured view.
      videoView.duration = position
    } else {
      val videoView = activity.findViewById<android.view.View>(R.id.fvv_fva_video) as FullscreenVideoView
      // This branch requires videoUri to hold a String; a null value makes the as String cast
      // throw.
      videoView.configureLocal(
        activity.videoUri.value as String,
        activity.player,
        preferences,
        configuration,
        cache,
        { activity.finish() }
      )
    }
  }
}
