package app.chat

import app.ui2.ViewUtils
import attachment.Task2
import com.vitastudent.my.R
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.rxkotlin.subscribeBy

class ChatInfoObserver<T>(val fragment: ChatDetailFragment) : androidx.lifecycle.Observer<T> {
    private var boundOwner: androidx.lifecycle.LifecycleOwner? = null

    override fun onChanged(chat: T) {
        // A null chat leaves the screen unchanged.
        val chat = chat as Task2?
        chat?.let {
            fragment.requireView().findViewById<TextView>(R.id.toolbarTitle).text = fragment.getDisplayName(it)
            fragment.requireView().findViewById<TextView>(R.id.toolbarCydador).text = it.owner!!.title
            // Each update installs a new listener bound to the latest chat.
            fragment.requireView().findViewById<ImageView>(R.id.chatSettings).setOnClickListener(
                ChatSettingsClickListener(it, this)
            )
            ViewUtils.show(fragment.requireView().findViewById(R.id.chatSettings))
            fragment.setupViews(it.owner!!.palette)
            // Tied to the view lifecycle, so observation stops with the view. The observer before
            // is replaced, and the new one hands the current list to the adapter just made.
            fragment.viewModel.pagedMessages?.removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel.pagedMessages?.observe(fragment.viewLifecycleOwner, LiveDataForwarder(this))
            // The loading flag is subscribed once per view.
            if (boundOwner === fragment.viewLifecycleOwner) return
            boundOwner = fragment.viewLifecycleOwner
            // Only true loading emissions mark the adapter as loading; the subscription is kept in
            // the fragment's disposables.
            fragment.disposables.b(
                fragment.viewModel.loadingSubject
                    .h(TrueFilter)
                    .subscribeBy(onNext = MarkAdapterChangedAction(this))
            )
        }
    }
}
