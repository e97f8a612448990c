/*
 * Closes the create-post activity on click. It hands back a cancelled result with an empty intent,
 * so the caller gets no post.
 */
package app.createpost.bindings

import android.app.Activity
import android.content.Intent
import android.view.View
import com.cydador.android.ui.createpost.CreatePostActivity

class CloseClickListener(private val root: CreatePostActivity): View.OnClickListener {
    override fun onClick(v: View?) {

                root.setResult(Activity.RESULT_CANCELED, Intent())
                root.finish()
    }

}
