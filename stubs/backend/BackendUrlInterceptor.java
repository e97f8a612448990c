// Part of the back end's small working replacement (see BackendServer): the setting that points the app's base
// URLs at it. The URLs in the code stay as they are; this interceptor rewrites them on their way out.
package backend;

import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the system property {@code backend.url} is set (e.g. http://127.0.0.1:40123/), requests to
 * backend.example and its subdomains (api., media.) go to that scheme, host and port instead, path and query kept.
 * Added as the last application interceptor, after the app's own header interceptors, which pick the requests that
 * get the token by their original host.
 */
public final class BackendUrlInterceptor implements Interceptor {
    public static final String PROPERTY = "backend.url";
    static final String DOMAIN = "backend.example";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = target();
        String host = request.url().host();
        if (target == null || !(host.equals(DOMAIN) || host.endsWith("." + DOMAIN))) return chain.proceed(request);
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    /** The replacement's URL from the setting, or null when the setting is absent. */
    static HttpUrl target() {
        String value = System.getProperty(PROPERTY);
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }
}
