// Fetch2's main-thread handler under the readable name download.core's dispatcher posts to (Fetch2 is
// not served here): a Handler on the main looper.
package threading

import android.os.Handler
import android.os.Looper

object MainThreadPoster {
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
