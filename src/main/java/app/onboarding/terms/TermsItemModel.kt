/*
 * Represents one terms page built from a string. v inflates item_terms into an ItemTermsBinding
 * and routes link taps in the content text through TermsLinkListener to onLinkClick. u writes the
 * content and a welcome line that names the app. TermsItemCallbacks tells the fragment when a
 * page's scroll view can no longer scroll down, whether the user scrolled there or the text
 * already fits.
 */
package app.onboarding.terms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cydador.android.utils.ui.scrollview.ListenableScrollView
import com.vitastudent.my.R
import databinding.ItemTermsBinding
import e.l_2
import ge.b_2

class TermsItemModel(
    model: String,
    val onLinkClick: (String) -> Unit
) : be.c_2<String>(model) {

    abstract class TermsItemCallbacks : b_2<TermsItemModel>() {

        // Called when the page is scrolled to its end, or on layout when it cannot scroll any further
        abstract fun onReachedBottom()

        /**
         * Both listeners test canScrollVertically(1): the scroll listener catches the user
         * reaching the end, and the layout listener catches pages short enough to fit, so
         * onReachedBottom can fire many times for one page.
         */
        override fun c(j: View, b0: RecyclerView.ViewHolder) {
            j as ListenableScrollView
            j.scrollViewListener = ListenableScrollView.OnScrollListener { _, _, scrollY, _, _ ->
                if (!j.canScrollVertically(1)) {
                    onReachedBottom()
                }
            }
            j.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (!j.canScrollVertically(1)) {
                    onReachedBottom()
                }
            }
        }

        override fun a(b0: RecyclerView.ViewHolder?): View? {
            // Only a be.b_2 holder that wraps an ItemTermsBinding yields its scroll view; any
            // other holder gets null.
            return if (b0 is be.b_2<*> && b0.a is ItemTermsBinding) {
                b0.a.scrollView
            } else null
        }
    }

    override fun v(inflater: LayoutInflater, parent: ViewGroup): x1.a_2 {
        val view = inflater.inflate(R.layout.item_terms, parent, false)
        var missingId = R.id.content
        val content = l_2.h(view, R.id.content) as TextView?
        if (content != null) {
            // The root view is both the binding's root and its scroll view, so it must be a
            // ListenableScrollView.
            val scrollView = view as ListenableScrollView
            val welcome = l_2.h(view, R.id.welcome) as TextView?
            if (welcome != null) {
                val binding = ItemTermsBinding(scrollView, content, scrollView, welcome)
                val linkMovement = qz.a_2()
                linkMovement.c(TermsLinkListener(this))
                content.movementMethod = linkMovement
                return binding
            }
            // Reached only when welcome is missing, because a missing content leaves missingId at
            // R.id.content.
            missingId = R.id.welcome
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun u(holder: x1.a_2, payloads: MutableList<Any>) {
        holder as ItemTermsBinding
        holder.content.setText(d)
        j0.b_2.c(holder.content, 3)
        holder.welcome.setText(
            holder.rootView.context.getString(R.string.feature_onboarding_sign_up_welcome, holder.rootView.context.getString(
                R.string.app_name)))
    }

    override fun h(): Int = 0
}
