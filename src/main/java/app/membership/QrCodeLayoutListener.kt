/*
 * Draws the Loaded state's subtitle as a QR code once the code view has a size. The listener
 * unregisters itself, encodes a square matrix as wide as the view, and shows it as a
 * black-and-white bitmap.
 */
package app.membership

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.membership.MembershipViewModel.MembershipState
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.cydador.android.ui.main.me.account.membership.MembershipActivity

class QrCodeLayoutListener(val codeView: View, val instance: MembershipActivity, val state: MembershipState.Loaded) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // While either dimension is zero, the listener stays registered and runs again on the next
        // layout pass.
        if (codeView.measuredWidth <= 0 || codeView.measuredHeight <= 0) return
        codeView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val imageView = codeView as ImageView
        val qrCode = instance.binding.codeView
        val matrix = try {
            MultiFormatWriter().encode(
                state.subtitle,
                BarcodeFormat.QR_CODE,
                imageView.width,
                imageView.width,
                null
            )
        } catch (e: WriterException) {
            throw e
        } catch (e: Exception) {
            // Any other encoding failure is rethrown as a WriterException, so only that type
            // escapes.
            throw WriterException(e)
        }
        // Show the result on the screen.
        qrCode.setImageBitmap(matrix.toBitmap())
    }
}

private fun BitMatrix.toBitmap(): Bitmap {
    val width = width
    val height = height
    // Fills one colour per module, row by row. For a 3-wide matrix, the module at x=1, y=2 lands
    // at index 2*3+1 = 7.
    return IntArray(width * height).let {
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) it[offset + x] = if (get(x, y)) Color.BLACK else Color.WHITE
        }
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(it, 0, width, 0, 0, width, height)
        }
    }
}
