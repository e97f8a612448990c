package link.preview

import android.graphics.Bitmap
import app.cydador.creation.AppHelper
import executors.CallbackExecutors
import app.model6.GlideHolder
import v4.BlockingTarget
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

/**
 * Blocking task: downloads the image at url and writes it to a new cache file.
 */
class ThumbnailFileTask(
    val host: ContextHolder,
    val url: String
) : Callable<File> {

    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    override fun call(): File {
        val requestBuilder = GlideHolder.requests(host.context).asBitmap()

        requestBuilder.loadFromString(url)
        // load the image at its original size and wait for it
        val imageTarget = BlockingTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE)
        requestBuilder.into(imageTarget, imageTarget, requestBuilder, CallbackExecutors.direct)
        // Blocks the calling thread until the bitmap arrives; failures surface as the declared
        // exceptions.
        val bitmap = imageTarget.get()

        // save the bitmap to a temp file and return the file
        val imageFile = File.createTempFile("${System.currentTimeMillis()}", ".jpg", host.context.cacheDir)
        AppHelper.saveBitmap(bitmap, imageFile)
        return imageFile
    }
}
