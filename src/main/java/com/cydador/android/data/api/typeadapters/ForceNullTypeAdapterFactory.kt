package com.cydador.android.data.api.typeadapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Writes null fields as explicit JSON nulls whatever the Gson's own serializeNulls setting, so a
 * cleared value reaches the server as null rather than as a missing field. Reading is unchanged.
 */
class ForceNullTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                val serializeNulls = out.serializeNulls
                out.serializeNulls = true
                try {
                    delegate.write(out, value)
                } finally {
                    out.serializeNulls = serializeNulls
                }
            }

            override fun read(reader: JsonReader): T? = delegate.read(reader)
        }
    }
}
