/*
 * Gson adapter that picks the poll answer subtype from the next JSON token: an array becomes a
 * multiple answer of strings, a string a single answer, and a number a rate answer. Writing checks
 * the value's subtype, and anything unmatched, including null, is written as JSON null.
 */
package adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.cydador.android.data.api.responses.models.post.ApiPollAnswer
import com.cydador.android.data.api.responses.models.post.ApiPollMultipleAnswer
import com.cydador.android.data.api.responses.models.post.ApiPollSingleAnswer
import com.cydador.android.data.api.responses.models.post.ApiRateAnswer

class PollAnswerAdapter : TypeAdapter<ApiPollAnswer?>() {

    override fun read(reader: JsonReader?): ApiPollAnswer? {
        if (reader == null) return null
        // Objects, booleans and nulls are skipped with skipValue, so the reader still advances
        // past them and the answer is null.
        return when (reader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val collection = mutableListOf<String>()

                reader.beginArray()

                // nextString also accepts a number token and returns its text, so [1, "a"] gives
                // the list "1", "a".
                while (reader.peek() != JsonToken.END_ARRAY) {
                    collection.add(reader.nextString())
                }

                reader.endArray()
                ApiPollMultipleAnswer(answers = collection)
            }
            JsonToken.STRING -> ApiPollSingleAnswer(answer = reader.nextString())
            // The number is read as a double and truncated toward zero, so 4.9 becomes 4.
            JsonToken.NUMBER -> ApiRateAnswer(answer = reader.nextDouble().toInt())
            else -> reader.skipValue().let { null }
        }
    }

    override fun write(writer: JsonWriter?, value: ApiPollAnswer?) {
        when (value) {
            is ApiRateAnswer -> writer?.value(value.value)
            is ApiPollMultipleAnswer -> {
                writer?.beginArray()

                // A null answer list is written as an empty array.
                for (string in value.value.orEmpty()) {
                    writer?.value(string)
                }

                writer?.endArray()
            }
            is ApiPollSingleAnswer -> writer?.value(value.value)
            else -> writer?.nullValue()
        }
    }
}
