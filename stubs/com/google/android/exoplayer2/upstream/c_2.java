// ExoPlayer's DataSource under its shrunken name, with the members the code calls (b: its uri) and
// its factory (a_2); of() lets a served data source stand as one.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;
import androidx.annotation.Nullable;
import java.io.IOException;
import java.util.Map;
import java.util.List;

public interface c_2 extends DataSource {
    /** getUri */
    @Nullable
    default Uri b() {
        return getUri();
    }

    /** DataSource.Factory under its shrunken name */
    interface a_2 extends DataSource.Factory {
        /** createDataSource */
        c_2 a();

        @Override
        default DataSource createDataSource() {
            return a();
        }
    }

    /** the given data source as a c_2 */
    static c_2 of(DataSource source) {
        if (source instanceof c_2) return (c_2) source;
        return new c_2() {
            @Override public void addTransferListener(TransferListener listener) { source.addTransferListener(listener); }
            @Override public long open(DataSpec dataSpec) throws IOException { return source.open(dataSpec); }
            @Override public int read(byte[] buffer, int offset, int length) throws IOException { return source.read(buffer, offset, length); }
            @Nullable @Override public Uri getUri() { return source.getUri(); }
            @Override public Map<String, List<String>> getResponseHeaders() { return source.getResponseHeaders(); }
            @Override public void close() throws IOException { source.close(); }
        };
    }
}
