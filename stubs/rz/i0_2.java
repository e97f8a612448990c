package rz;

import okhttp3.Response;

// OkHttp's Response under its shrunken name. OkHttp's Response is final, so this holds one: j is
// the request, m the status code, o the headers and p the body.
public final class i0_2 {

    /** The OkHttp response this stands for. */
    public final Response response;

    public final d0_2 j;
    public final int m;
    public final w_2 o;
    public final j0_2 p;

    public i0_2(Response response) {
        this.response = response;
        this.j = new d0_2(response.request());
        this.m = response.code();
        this.o = new w_2(response.headers());
        this.p = response.body() == null ? null : j0_2.of(response.body());
    }
}
