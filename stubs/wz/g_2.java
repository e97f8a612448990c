package wz;

import java.io.IOException;

import rz.d0_2;
import rz.i0_2;
import rz.y_2;

// OkHttp's RealInterceptorChain under its shrunken name, as a shrunken interceptor (rz.y_2) sees
// the chain: f is the request, b() proceeds with a request. It hands on to OkHttp's chain.
public final class g_2 implements y_2.a_2 {

    private final okhttp3.Interceptor.Chain chain;

    public final d0_2 f;

    public g_2(okhttp3.Interceptor.Chain chain) {
        this.chain = chain;
        this.f = new d0_2(chain.request());
    }

    @Override
    public i0_2 b(d0_2 request) throws IOException {
        return new i0_2(chain.proceed(request.request));
    }
}
