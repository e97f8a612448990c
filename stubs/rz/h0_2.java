package rz;

// OkHttp's RequestBody under its shrunken name: a real RequestBody (Retrofit sends it as one); the
// shrunken bodies e0_2 and g0_2 are made of it.
public abstract class h0_2 extends okhttp3.RequestBody {
}
