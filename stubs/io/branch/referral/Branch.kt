// Stand-in for the Branch session: opening a link made here (yw.c_2) hands its data to the
// callback, as a link's data would come back from Branch; a link made elsewhere gives its query
// parameters. Either way "+clicked_branch_link" tells whether a link was opened.
package io.branch.referral

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

object Branch {
    interface BranchReferralInitListener {
        fun onInitFinished(refParams: JSONObject?, error: BranchError?)
    }

    @JvmStatic
    fun sessionBuilder(activity: Activity) = InitSessionBuilder(activity)

    class InitSessionBuilder(private val activity: Activity) {
        private var callback: BranchReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(callback: BranchReferralInitListener) = apply { this.callback = callback }

        fun withData(data: Uri?) = apply { this.data = data }

        fun init() {
            val uri = data ?: activity.intent?.data
            val params = uri?.let { yw.c_2.linkData(it) }
                ?: JSONObject().also { query -> uri?.takeIf { it.isHierarchical }?.let { link ->
                    link.queryParameterNames.forEach { query.put(it, link.getQueryParameter(it)) } } }
            params.put("+clicked_branch_link", uri != null)
            val listener = callback ?: return
            Handler(Looper.getMainLooper()).post { listener.onInitFinished(params, null) }
        }

        /** A new link in a running session reads the same way. */
        fun reInit() = init()
    }
}
