/*
 * Creates an x_2 from a base x_2 and a header string by calling e on a new x_2.a_2 and returning
 * the result of b.
 */
package app.attrs;

import rz.x_2;

public final class RequestBuilder {

    public static x_2 create(x_2 baseRequest, String authHeader) {
        x_2.a_2 builder = new x_2.a_2();
        builder.e(baseRequest, authHeader);
        return builder.b();
    }
}
