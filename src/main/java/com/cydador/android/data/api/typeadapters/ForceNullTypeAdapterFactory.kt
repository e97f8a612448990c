package com.cydador.android.data.api.typeadapters

import app.models2.Tagged
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType

/**
 * Reads and writes a Tagged field as its bare value. A Tagged holding null is written as an explicit
 * JSON null even when the Gson skips nulls, so the server sees the field cleared; a field whose
 * Tagged is itself null is still left out. A read value comes back as Tagged(false, value).
 */
class ForceNullTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != Tagged::class.java) return null
        val valueType = (type.type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: Any::class.java
        val valueAdapter = gson.getAdapter(TypeToken.get(valueType)) as TypeAdapter<Any?>
        return object : TypeAdapter<Tagged<Any?>>() {
            override fun write(out: JsonWriter, value: Tagged<Any?>?) {
                if (value == null) {
                    out.nullValue()
                } else if (value.value == null) {
                    val serializeNulls = out.serializeNulls
                    out.serializeNulls = true
                    out.nullValue()
                    out.serializeNulls = serializeNulls
                } else {
                    valueAdapter.write(out, value.value)
                }
            }

            override fun read(reader: JsonReader): Tagged<Any?> = Tagged(false, valueAdapter.read(reader))
        } as TypeAdapter<T>
    }
}
