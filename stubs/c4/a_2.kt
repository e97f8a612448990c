// Glide's Encoder under its shrunken name: the app implements e(data, file, options); encode hands
// on to it.
package c4

import java.io.File
import com.bumptech.glide.load.Options

interface a_2<T> : com.bumptech.glide.load.Encoder<T> {
    fun e(data: T, file: File, options: Options): Boolean

    override fun encode(data: T, file: File, options: com.bumptech.glide.load.Options): Boolean = e(data, file, options)
}
