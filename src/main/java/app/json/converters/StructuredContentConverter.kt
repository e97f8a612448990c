/*
 * Converts ApiStructuredContent to and from JSON with a Gson instance that has
 * ForceNullTypeAdapterFactory registered, and passes null through unchanged in both directions.
 * The Gson instance is built only on first use, because lazy takes the companion object as its
 * initializer function. Kotlin's default lazy is synchronized, so only one instance is built.
 */
package app.json.converters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import com.cydador.android.data.api.typeadapters.ForceNullTypeAdapterFactory

internal class StructuredContentConverter {
    private val gson = lazy(GsonProvider)

    fun parseContent(json: String?): ApiStructuredContent? = when (json != null) {
        // Gson's fromJson is not wrapped here, so a parse failure propagates to the caller.
        true -> gson.value.fromJson(json, ApiStructuredContent::class.java)
        else -> null
    }

    fun toJson(content: ApiStructuredContent?): String? = when (content != null) {
        true -> gson.value.toJson(content)
        else -> null
    }

    /**
     * Lazily load GSON for value Conversion.
     *
     * Defers the construction of GSON until it is used for the first time
     */
    private companion object GsonProvider : () -> Gson {
        override fun invoke(): Gson {
            val gson = GsonBuilder()
            val adapter = ForceNullTypeAdapterFactory()
            gson.registerTypeAdapterFactory(adapter)
            return gson.create()
        }
    }
}
