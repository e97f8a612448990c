package rz;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

// OkHttp's Authenticator under its shrunken name: a() answers a challenge with the request to
// retry, or null. It is a real okhttp3.Authenticator, so a client takes it as one.
public interface c_2 extends Authenticator {

    d0_2 a(l0_2 route, i0_2 response);

    @Override
    default Request authenticate(Route route, Response response) {
        d0_2 retry = a(route == null ? null : new l0_2(route), new i0_2(response));
        return retry == null ? null : retry.request;
    }
}
