package app.convert

import java.io.IOException
import java.lang.reflect.Type

import p2.b_2

import retrofit2.Converter
import retrofit2.Retrofit

import okhttp3.ResponseBody

import rz.j0_2

class ICalendarConverterFactory : Converter.Factory() {
    /**
     * Every response type gets this converter, so factories registered after this one are never
     * consulted.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation?>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> = ICalendarConverter()

    class ICalendarConverter : Converter<ResponseBody, b_2> {
        @Throws(IOException::class)
        override fun convert(value: ResponseBody): b_2? =
            v2.a_2(j0_2.of(value).d()).use { reader ->
                reader
                    .a()
                    .also {
                        // Parse warnings are only logged
                        for (warning in reader.i.toList()) {
                            x00.a_2.a.g("ICalendar Warning: $warning")
                        }
                    }
            }
    }
}
