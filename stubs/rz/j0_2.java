package rz;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

// OkHttp's ResponseBody under its shrunken name: a real ResponseBody that reads from the one it
// holds; a() is contentLength() and d() is string().
public final class j0_2 extends ResponseBody {

    private final ResponseBody body;

    private j0_2(ResponseBody body) {
        this.body = body;
    }

    /** The body itself when it already is one of these. */
    public static j0_2 of(ResponseBody body) {
        return body instanceof j0_2 ? (j0_2) body : new j0_2(body);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }

    @Override
    public void close() {
        body.close();
    }

    public long a() {
        return contentLength();
    }

    public String d() throws IOException {
        return string();
    }
}
