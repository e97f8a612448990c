package retrofit2;

import rz.i0_2;
import rz.j0_2;

// Retrofit's Response under its shrunken name. Retrofit's Response is final, so this holds one: a
// is the raw OkHttp response, b the body, c the error body, and b() is isSuccessful().
public final class p_2<T> {

    public final i0_2 a;
    public final T b;
    public final j0_2 c;

    private final Response<T> response;

    /** The Response this holds. */
    public Response<T> response() {
        return response;
    }

    public p_2(Response<T> response) {
        this.response = response;
        this.a = new i0_2(response.raw());
        this.b = response.body();
        this.c = response.errorBody() == null ? null : j0_2.of(response.errorBody());
    }

    public boolean b() {
        return response.isSuccessful();
    }
}
