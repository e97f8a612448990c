/*
 * Gson adapter for an optional Timestamp: JSON null reads as null and a null value writes as JSON
 * null, while other values use the same formatter and Timestamp.parse conversion as
 * LocalDateAdapter.
 */
package adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.format.a_2 as DateTimeFormatter
import time.Timestamp

class NullableLocalDateAdapter : TypeAdapter<Timestamp?>() {

    private val formatter: DateTimeFormatter = DateTimeFormatter.i

    override fun read(reader: JsonReader): Timestamp? {
        return when {
            // nextNull must consume the null token so the reader moves past it; let then discards
            // its result and yields null.
            reader.peek() == JsonToken.NULL -> reader.nextNull().let { null }
            else -> {
                val parsed = formatter.parse(reader.nextString())
                Timestamp.parse(parsed)
            }
        }
    }

    override fun write(writer: JsonWriter, value: Timestamp?) {
        when {
            value != null -> {
                val string = formatter.format(value)
                writer.value(string) ?: writer.nullValue()
            }
            else -> writer.nullValue()
        }
    }
}
