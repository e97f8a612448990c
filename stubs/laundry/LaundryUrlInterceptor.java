// Part of the laundry vendor's small working replacement (see LaundryServer): the setting that points the laundry
// client at it. LaundryActivity's base URL stays as it is; this interceptor rewrites it on its way out.
package laundry;

import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * When the system property {@code laundry.url} is set (LaundryServer sets it), requests to laundry-api.example go
 * to that scheme, host and port instead, path and query kept. Added after the app's ApiKeyInterceptor.
 */
public final class LaundryUrlInterceptor implements Interceptor {
    public static final String PROPERTY = "laundry.url";
    static final String HOST = "laundry-api.example";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String value = System.getProperty(PROPERTY);
        HttpUrl target = value == null || value.isEmpty() ? null : HttpUrl.parse(value);
        if (target == null || !request.url().host().equals(HOST)) return chain.proceed(request);
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
