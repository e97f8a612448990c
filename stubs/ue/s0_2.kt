// The app's generated GlideApp under its shrunken name; hands on to app.model6.GlideHolder.
package ue

import android.view.View
import app.model6.GlideHolder
import bf.GlideRequests

object s0_2 {
    /** GlideApp.with(view) */
    @JvmStatic fun n(view: View): GlideRequests = GlideHolder.with(view)
}
