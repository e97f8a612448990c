/*
 * Click listener that closes the preview by finishing the given SynoDexPreviewActivity on any
 * click.
 */
package app.quaralix

import android.view.View
import com.cydador.android.ui.synodex.preview.SynoDexPreviewActivity

internal class PreviewCloseListener(private val activity: SynoDexPreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
