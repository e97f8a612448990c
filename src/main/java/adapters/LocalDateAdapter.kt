/*
 * Gson adapter that turns a JSON string into a Timestamp through formatter and Timestamp.parse,
 * and writes a Timestamp back with the same formatter; unlike NullableLocalDateAdapter it has no
 * branch for JSON null.
 */
package adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.format.a_2 as DateTimeFormatter
import time.Timestamp

class LocalDateAdapter : TypeAdapter<Timestamp>() {

    private val formatter: DateTimeFormatter = DateTimeFormatter.i

    override fun read(reader: JsonReader): Timestamp {
        return Timestamp.parse(formatter.parse(reader.nextString()))
    }

    override fun write(writer: JsonWriter, value: Timestamp) {
        writer.value(formatter.format(value))
    }
}
