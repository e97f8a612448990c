package rz;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

// OkHttp's request body of a byte array (ByteArray.toRequestBody) under its shrunken name: the
// byteCount bytes from offset; it hands on to the body OkHttp makes of them.
public final class g0_2 extends h0_2 {

    private final RequestBody body;

    public g0_2(byte[] content, z_2 contentType, int byteCount, int offset) {
        body = RequestBody.create(content, contentType == null ? null : contentType.mediaType,
                offset, byteCount);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
