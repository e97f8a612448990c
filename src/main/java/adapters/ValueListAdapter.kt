package adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.drawer.colorToString
import app.drawer.parseColorName
import app.models2.StringListRequest
import app.ui3.Swatch

/**
 * kind 0 maps Swatch colour names. Any other kind writes StringListRequest items as an array and
 * reads back as null.
 */
class ValueListAdapter(private val kind: Int) : TypeAdapter<Any?>() {
    override fun read(reader: JsonReader): Any? {
        return when (kind) {
            0 -> parseColorName(reader.nextString())
            else -> null
        }
    }

    override fun write(writer: JsonWriter, value: Any?) {
        when (kind) {
            0 -> writer.value((value as Swatch?)?.let { colorToString(it) })
            else -> {
                val request = value as StringListRequest?
                if (request != null) {
                    val result: Any?
                    if (request.items.isNullOrEmpty()) {
                        // An empty or missing list is written as an explicit null, even when nulls are skipped
                        val previousSerializeNulls = writer.serializeNulls
                        writer.serializeNulls = true
                        writer.nullValue()
                        // Once the null is written, the writer's own null setting applies again for
                        // the rest of this writer.
                        writer.serializeNulls = previousSerializeNulls
                        result = Unit
                    } else {
                        writer.beginArray()
                        // Each item becomes one string element of the array.
                        for (element in request.items) writer.value(element)
                        result = writer.endArray()
                    }
                    // Both branches set a non-null result, so this always returns when request is
                    // non-null.
                    if (result != null) return
                }
                // Reached only for a null request.
                writer.nullValue()
            }
        }
    }
}
