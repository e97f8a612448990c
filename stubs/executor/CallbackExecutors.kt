// Glide's callback Executors under a readable name; hands on to them.
package executor

import java.util.concurrent.Executor

object CallbackExecutors {
    @JvmField val direct: Executor = com.bumptech.glide.util.Executors.directExecutor()
    @JvmField val MAIN_THREAD: Executor = com.bumptech.glide.util.Executors.mainThreadExecutor()
}
