/*
 * Wraps the converter that Retrofit would choose next for the same type. Bodies that test as empty
 * become null instead of being passed on to that converter.
 */
package app.convert

import java.io.IOException
import java.lang.reflect.Type

import retrofit2.Converter
import retrofit2.Retrofit

import okhttp3.ResponseBody

import rz.j0_2

class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation?>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // Passing this factory as the skip point makes Retrofit search only factories registered
        // after it. Retrofit throws if none of them handles the type.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return NullOnEmptyConverter(delegate)
    }

    // An empty body is converted to null instead of being handed to the next converter
    class NullOnEmptyConverter(
        val delegate: Converter<ResponseBody, Any>,
    ) : Converter<ResponseBody, Any> {
        /**
         * Null is returned only when the value read from the body equals exactly 0L. Any other
         * value sends the body to the delegate.
         */
        @Throws(IOException::class)
        override fun convert(value: ResponseBody): Any? = if (j0_2.of(value).a() == 0L) null else delegate.convert(value)
    }
}
