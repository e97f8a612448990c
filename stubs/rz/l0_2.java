package rz;

// OkHttp's Route under its shrunken name, as an Authenticator (rz.c_2) receives it.
public final class l0_2 {

    final okhttp3.Route route;

    l0_2(okhttp3.Route route) {
        this.route = route;
    }
}
