// jsoup's ConstrainableInputStream under the readable name link.preview gives it: hands on to the
// served class (a buffered stream that reads at most maxSize bytes, 0 for no limit).
package streams

import org.jsoup.internal.ConstrainableInputStream
import java.io.BufferedInputStream
import java.io.InputStream

object LimitedInputStream {
    fun wrap(input: InputStream, bufferSize: Int, maxSize: Int): BufferedInputStream =
        ConstrainableInputStream.wrap(input, bufferSize, maxSize)
}
