/*
 * Holds a latitude and longitude and converts them to a GeoPoint in the same order. The nested
 * adapter reads and writes them as a two-number array instead of an object with named keys, and
 * its write emits the order its read expects, so a written value reads back unchanged.
 */
package app.models2

import app.model14.GeoPoint
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import com.google.gson.annotations.SerializedName

data class Coordinates(
    @SerializedName("latitude") internal val latitude: Double,
    @SerializedName("longitude") internal val longitude: Double
) {
    internal fun toCoordinates(): GeoPoint = GeoPoint(latitude, longitude)

    /**
     * Type adapter for an array of coordinates, latitude then longitude.
     * A JSON null is read as coordinates of 0.0, 0.0.
     */
    internal class CoordinatesTypeAdapter : TypeAdapter<Coordinates>() {
        // Reads exactly two numbers, so a third element makes endArray throw; for example, [51.5,
        // -0.1] gives latitude 51.5 and longitude -0.1.
        @Throws(IOException::class)
        override fun read(reader: JsonReader): Coordinates {
            var latitude = 0.0
            var longitude = 0.0
            // nextNull consumes the null so the reader moves past it.
            if (reader.peek() == JsonToken.NULL)
                reader.nextNull()
            else {
                reader.beginArray()
                latitude = reader.nextDouble()
                longitude = reader.nextDouble()
                reader.endArray()
            }
            return Coordinates(latitude, longitude)
        }

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, value: Coordinates) {
            writer.beginArray()
            writer.value(value.latitude)
            writer.value(value.longitude)
            writer.endArray()
        }
    }
}
