package iz

import java.nio.charset.Charset

// Stands in for the Kotlin standard library's Charsets under a shrunken name: a is UTF-8.
object a_2 {
    @JvmField
    val a: Charset = Charsets.UTF_8
}
