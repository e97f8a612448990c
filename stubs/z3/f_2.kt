// Glide's GlideBuilder under its shrunken name, as a module's applyOptions sets it: k is the log level
// and h the disk cache factory; each value set hands on to the served builder.
package z3

import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.DiskCache

class f_2(private val builder: GlideBuilder) {
    /** setLogLevel */
    var k: Int = Log.INFO
        set(value) {
            field = value
            builder.setLogLevel(value)
        }

    /** setDiskCache */
    var h: DiskCache.Factory? = null
        set(value) {
            field = value
            builder.setDiskCache(value)
        }
}
