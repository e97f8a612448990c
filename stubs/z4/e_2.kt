// Glide's Executors helper under its shrunken name; hands on to it.
package z4

import java.util.concurrent.Executor

object e_2 {
    /** Executors.directExecutor() */
    @JvmField val b: Executor = com.bumptech.glide.util.Executors.directExecutor()
}
