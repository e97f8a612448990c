package rz;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

// OkHttp's request body of a file (File.asRequestBody) under its shrunken name; it hands on to the
// body OkHttp makes for the file.
public final class e0_2 extends h0_2 {

    private final RequestBody body;

    public e0_2(File file, z_2 contentType) {
        body = RequestBody.create(file, contentType == null ? null : contentType.mediaType);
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
