package rz;

import java.io.IOException;

import okhttp3.Response;

// OkHttp's Interceptor under its shrunken name: a() is intercept(), and its Chain (a_2) has b() for
// proceed(). It is a real okhttp3.Interceptor, so a client's interceptor list takes it.
public interface y_2 extends okhttp3.Interceptor {

    i0_2 a(a_2 chain) throws IOException;

    @Override
    default Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        return a(new wz.g_2(chain)).response;
    }

    /** Interceptor.Chain under its shrunken name. */
    interface a_2 {
        /** proceed */
        i0_2 b(d0_2 request) throws IOException;
    }
}
