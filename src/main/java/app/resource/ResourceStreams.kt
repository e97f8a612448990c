/*
 * Builds two streams from one stream of Resource values: errorStream pairs IsErrorFilter with
 * ErrorExtractor, and dataStream pairs IsSuccessFilter with DataExtractor.
 */
package app.resource

import cx.g_2
import ix.h_2
import ix.j_2
import ox.p_2

object ResourceStreams {
    fun <T> errorStream(source: g_2<Resource<T>>): g_2<Throwable?> =
        p_2(source, IsErrorFilter)
            .o(ErrorExtractor)

    /**
     * DataExtractor yields Any?, so the result is cast back to g_2<T?>; generics are erased, so
     * the cast is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> dataStream(source: g_2<Resource<T>>): g_2<T?> =
        source
            .j(IsSuccessFilter)
            .o(DataExtractor) as g_2<T?>

    private object IsErrorFilter : j_2<Resource<*>> {
        override fun a(o: Resource<*>): Boolean = o.isError
    }

    private object ErrorExtractor : h_2<Resource<*>, Throwable?> {
        override fun apply(o: Resource<*>): Throwable? = o.error
    }

    private object IsSuccessFilter : j_2<Resource<*>> {
        override fun a(o: Resource<*>): Boolean = o.isSuccess
    }

    private object DataExtractor : h_2<Resource<*>, Any?> {
        override fun apply(o: Resource<*>): Any? = o.data
    }
}
