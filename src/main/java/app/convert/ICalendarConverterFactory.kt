package app.convert

import java.io.IOException
import java.lang.reflect.Type

import p2.b_2

import retrofit2.Converter
import retrofit2.Retrofit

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
    ): Converter<j0_2, *> = ICalendarConverter()

    class ICalendarConverter : Converter<j0_2, b_2> {
        @Throws(IOException::class)
        override fun convert(value: j0_2): b_2? =
            v2.a_2(value.d()).use { reader ->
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
