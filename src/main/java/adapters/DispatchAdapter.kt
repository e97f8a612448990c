/*
 * Gson adapter for two types picked by kind: 0 reads and writes notification types through
 * ApiMappers' string keys, and any other kind uses Visibility's parse and to-string extensions.
 */
package adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.model14.Visibility
import app.question.mapping.parseVisibility
import app.question.mapping.visibilityToString
import common.ApiMappers
import notification.NotificationType

class DispatchAdapter(private val kind: Int) : TypeAdapter<Any?>() {
    override fun read(reader: JsonReader): Any? {
        return when (kind) {
            0 -> ApiMappers.toNotificationKind(reader.nextString())
            else -> reader.nextString().parseVisibility()
        }
    }

    override fun write(writer: JsonWriter, value: Any?) {
        when (kind) {
            // A null value gives a null String, which JsonWriter.value writes as JSON null.
            0 -> writer.value((value as NotificationType?)?.let { ApiMappers.notificationKindToKey(it) })
            else -> {
                val visibility: Visibility? = value as Visibility?
                writer.value(visibility?.let { it.visibilityToString() })
            }
        }
    }
}
