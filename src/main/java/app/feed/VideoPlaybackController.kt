/*
 * Shares one player and cache across a list of videos and keeps a saved value per url. play
 * records the url to show and emits it on currentSubject, which currentStream exposes unchanged.
 * Requests pushed into requestSubject pass through debouncedRequests, which saves player.z() for
 * the outgoing url. A player listener marks a url finished with -1 and replaces that mark once the
 * player is ready again; getPlaybackState reads these values back.
 */
package app.feed

import android.content.Context
import com.google.android.exoplayer2.h_2
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.g_2
import java.util.concurrent.TimeUnit

class VideoPlaybackController(
  context: Context,
  val preferences: VideoPreferences,
  startingPoint: PlaybackKey? = null
) {

  /**
   * Maps each url to the value last saved from player.z(), or to -1L once its playback ended. The
   * null key is allowed and is written when the listener fires with no current url.
   */
  val durations = mutableMapOf<String?, Long>()
  var currentUrl: String? = null

  val player = k_2(h6.d_2(context), com.google.android.exoplayer2.trackselection.DefaultTrackSelector(), com.google.android.exoplayer2.DefaultLoadControl())
  val cache = g_2(context.cacheDir, LeastRecentlyUsedCacheEvictor(10L * 1024L * 1024L))

  val requestSubject: fy.a_2<String> = fy.a_2()
  val debouncedRequests: cx.p_2<String> = requestSubject.f().e(100L, TimeUnit.MILLISECONDS, ey.a_2.b)
    .k(ex.a_2.a())
    .g {
      // This block only saves state for the outgoing url; it never changes currentUrl, which only
      // play sets.
      if (it != currentUrl) {
        // Remember where the previous video stopped unless it already finished
        if (null != currentUrl && durations[currentUrl] != -1L) {
          durations[currentUrl] = player.z()
        }
      }
    }

  val currentSubject: fy.a_2<String> = fy.a_2()
  val currentStream: fy.a_2<String> = currentSubject

  var playerView: PlayerView? = null

  init {
    val autoplay = preferences.isAutoplayEnabled
    player.b.g(
      object : h_2.a_2 {

        override fun j(playWhenReady: Boolean, playbackState: Int) {
          // 4: playback ended, 3: ready
          if (playbackState == 4) {
            // With currentUrl still null, this stores -1 under the null key.
            durations[currentUrl] = -1L
          } else if (playbackState == 3) {
            // Replacing the -1 mark here means an ended video that becomes ready again no longer
            // counts as finished.
            if (null != currentUrl && durations[currentUrl] == -1L) {
              durations[currentUrl] = player.z()
            }
          }
        }
      }
    )

    startingPoint?.let {
      // Seeds the map so a restored video has its stored value before anything plays.
      durations[startingPoint.tag] = startingPoint.itemId
    }
  }

  fun release() {
    playerView = null
    player.release()
    // The cache holds its folder until released; the next posts list would not get it otherwise.
    cache.release()
  }

  val isAutoplayEnabled: Boolean
    get() = preferences.isAutoplayEnabled

  fun pause() {
    player.b.k(false)
  }

  fun play(url: String) {
    // Repeated calls for the same url emit nothing, and with autoplay off play does nothing,
    // leaving currentUrl unchanged.
    if (currentUrl != url && isAutoplayEnabled) {
      currentUrl = url
      currentSubject.d(url)
    }
  }

  fun getPlaybackState(url: String): PlaybackKey? {
    // The playing url is read from the player directly; others use the saved value, which may be
    // -1 for a finished video and then yields a PlaybackKey holding -1.
    val position = if (url == currentUrl) {
      player.z()
    } else {
      durations[url]
    }

    return if (null != position) {
      PlaybackKey(position, url)
    } else {
      // Returned for urls that were never saved or seeded.
      null
    }
  }
}
