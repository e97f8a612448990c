/*
 * Insets callback that sets the preview toolbar's top padding to the system bars' top inset and
 * its other sides to zero. It ignores the passed view and initial padding.
 */
package app.quaralix

import android.view.View
import androidx.core.view.WindowInsetsCompat
import android.graphics.Rect as Padding
import com.cydador.android.ui.synodex.preview.SynoDexPreviewActivity

internal class PreviewInsetsHandler(private val activity: SynoDexPreviewActivity) :
    Function3<View, WindowInsetsCompat, Padding, Unit> {
    override fun invoke(view: View, insets: WindowInsetsCompat, initialPadding: Padding) {
        activity.binding.toolbar.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0)
    }
}
