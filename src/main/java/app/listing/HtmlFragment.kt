/*
 * Displays an HTML string, read from the fragment arguments under the key content, inside the
 * WebView of the fragment_form_start layout.
 */
package app.listing

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.feedback.BaseFragment
import com.vitastudent.my.R
import app.component.AppComponent

// Shows html content passed in the arguments
class HtmlFragment : BaseFragment() {

    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        // No dependencies to inject
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_form_start
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments; a missing content key gives
        // null, which is handed to the WebView as it is.
        val html = requireArguments().getString("content")
        // Load UTF-8 encoded data as html
        requireView().findViewById<WebView>(R.id.wv_ffs_content).loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
    }
}
