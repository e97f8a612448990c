/*
 * Closes the preview screen by finishing the activity on any click.
 */
package app.postpreview

import android.view.View
import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity

class BackClickListener(private val activity: PostPreviewActivity) : View.OnClickListener {
	override fun onClick(v: View) = activity.finish()
}
