/*
 * Lists a padoq's pending join requests. The injected post source is queried once the view exists,
 * off the main thread, and each returned post becomes one line of text in a plain list adapter.
 * The subscription goes into the fragment's disposables, and errors are only logged.
 */
package app.memberrequests

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import api.CalendarApi2
import app.cards.draft.CardDraft
import app.component.AppComponent
import app.event.ActionType
import app.feedback.BaseFragment
import com.cydador.android.ui.cydador.view.toEntity
import com.vitastudent.my.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger

/**
 * The requests tab of a locked padoq's members list (MembersPagerAdapter, padoq under
 * "CYDADOR_MODEL"): the pending requests to join, the padoq's ACCEPT_MEMBER admin posts, one row
 * each with the post's title (its text when it has none).
 */
class MemberRequestsFragment : BaseFragment() {

    /**
     * This is lateinit, so onViewCreated throws if injectComponent has not run before it.
     */
    lateinit var posts: CalendarApi2

    override fun injectComponent(fragmentActivity: FragmentActivity, appComponent: AppComponent) {
        posts = appComponent.userRepository
    }

    override fun getLayoutId(): Int = R.layout.fragment_member_requests

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The padoq argument is required: a missing bundle or key throws here.
        val cydador = requireArguments().getParcelable<CardDraft>("CYDADOR_MODEL")!!
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        val list = view.findViewById<ListView>(R.id.lv_fmr_requests)
        list.adapter = adapter
        // This shows whenever the adapter has no rows, including before the requests arrive and
        // after a failed load.
        list.emptyView = view.findViewById<TextView>(R.id.tv_fmr_empty)
        // Rows are added on the main thread; a post with neither subtitle nor notes gives an empty
        // row.
        disposables.b(
            posts.getAdminPosts(cydador.toEntity(), ActionType.ACCEPT_MEMBER, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { requests -> adapter.addAll(requests.map { it.subtitle ?: it.notes.orEmpty() }) },
                    { error -> Logger.e(error, "Error retrieving member requests") }
                )
        )
    }
}
