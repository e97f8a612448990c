/*
 * Finds a display name for a content Uri from its OpenableColumns.DISPLAY_NAME column, or else
 * from its last path segment.
 */
package app.attachment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

public class UriNameResolver {
    public final Context context;

    public UriNameResolver(Context context) {
        this.context = context;
    }

    public String getDisplayName(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            // Null or empty cursors fall through to the guess below; the finally block closes the
            // cursor even when a lookup throws.
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                cursor.moveToFirst();
                return cursor.getString(nameIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // If we couldn't query it, then make a guess.
        return uri.getLastPathSegment();
    }
}
