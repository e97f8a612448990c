// Glide's ByteBufferUtil under its shrunken name; hands on to it.
package z4

import java.io.File
import java.nio.ByteBuffer

object a_2 {
    /** ByteBufferUtil.toFile(buffer, file) */
    @JvmStatic fun b(buffer: ByteBuffer, file: File) = com.bumptech.glide.util.ByteBufferUtil.toFile(buffer, file)
}
