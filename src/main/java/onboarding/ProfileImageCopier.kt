/*
 * Copies the content behind a URI into a timestamp-named .jpg file in the app's files directory
 * and returns that file. The I/O blocks, so call it off the main thread.
 */
package onboarding

import android.net.Uri
import com.cydador.android.features.onboarding.ProfileImageProvider
import time.Timestamp
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Arrays
import java.util.concurrent.Callable

class ProfileImageCopier(val provider: ProfileImageProvider, val uri: Uri) :
    Callable<File> {

    override fun call(): File {
        val fullFilename = StringBuilder("profile_pic_")
            .append(Timestamp.fromMillis(System.currentTimeMillis()).value)
            .append(".jpg")
            .toString()
        val profilePic = File(provider.context.filesDir, fullFilename)

        val contentResolver = provider.context.contentResolver
        val buffer = ByteArray(2048)
        val input = BufferedInputStream(contentResolver.openInputStream(uri))
        var output: BufferedOutputStream? = null
        try {
            // Passing false truncates any existing file with that name instead of appending to it.
            val stream = BufferedOutputStream(FileOutputStream(profilePic, false))
            output = stream
            var byte = input.read(buffer)
            // read returns -1 at the end of the stream, which ends the loop.
            while (byte > 0) {
                // Writes only the bytes read in this pass. For example, a final read of 100 bytes
                // writes 100, not the full 2048.
                stream.write(Arrays.copyOfRange(buffer, 0, Math.max(0, byte)))
                byte = input.read(buffer)
            }
        } catch (e: Throwable) {
            // Close whatever was opened before passing the failure on
            input.close()
            output?.close()
            throw e
        }
        // Closing the output flushes its buffer; without this, the last buffered bytes would never
        // reach the file.
        input.close()
        output?.close()

        return profilePic
    }
}
