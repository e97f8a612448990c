/*
 * Builds the single Retrofit client that the API interfaces are created from, once, when the
 * provider is constructed. Every call goes through an OkHttp client that shares the given cache
 * and runs the header interceptor and then the back-end URL interceptor. Retrofit resolves the
 * interfaces' relative paths against baseUrl, whose path must end in a slash.
 */
package app.api

import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * A provider which creates the [Retrofit] instance.
 */
class ApiRetrofitProvider(
    apiHeaderInterceptor: Interceptor,
    converterFactory: v00.a_2,
    cache: Cache,
    baseUrl: HttpUrl,
) {

    /**
     * Built eagerly per provider instance, so each instance owns its own OkHttpClient and
     * connection pool.
     */
    val retrofit: Retrofit = apiRetrofit(
        apiHeaderInterceptor = apiHeaderInterceptor,
        converterFactory = converterFactory,
        cache = cache,
        baseUrl = baseUrl
    )

    companion object {

        private fun apiRetrofit(
            apiHeaderInterceptor: Interceptor,
            converterFactory: v00.a_2,
            cache: Cache,
            baseUrl: HttpUrl,
        ): Retrofit {
            // Application interceptors run in the order added, so apiHeaderInterceptor sees each
            // request before its URL is rewritten. The write timeout is left at the OkHttp
            // default.
            val okHttpClient = OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(apiHeaderInterceptor)
                // The setting backend.url points the base URL at the back end's replacement.
                .addInterceptor(backend.BackendUrlInterceptor())
                .build()

            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(u00.f_2.b())
                .build()
        }
    }
}
