/*
 * Shows the FAQ list: injectComponent builds the view model factory, and onCreate reads the lazy
 * view model, binds its questions to a recycler adapter and shows a loading-error toast on each
 * error event.
 */
package com.cydador.android.ui.main.me.account.faqs

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.component.AppComponent
import app.feedback.BaseActivity
import app.links.LinkHost
import com.vitastudent.my.R
import faq.FaqAdapter
import faq.FaqViewModel
import reactive.ModelHolder

/** The FAQs: each question opens to show its answer. */
class AccountFaqsActivity : BaseActivity() {

    private lateinit var viewModelFactory: FaqViewModel.FaqViewModelFactory
    private val faqAdapter = FaqAdapter()

    /**
     * Reading it before injectComponent sets the lateinit factory throws; onCreate makes the first
     * read.
     */
    val viewModel: FaqViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FaqViewModel::class.java)
    }

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = FaqViewModel.FaqViewModelFactory(
            LinkHost(coreComponent.context, 0),
            ModelHolder(coreComponent.workManager)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_faqs)
        findViewById<RecyclerView>(R.id.rv_acf_faqs).apply {
            layoutManager = LinearLayoutManager(this@AccountFaqsActivity)
            adapter = faqAdapter
        }
        // Each emission replaces the whole list and redraws every row, so an empty list clears the
        // screen.
        viewModel.questions.observe(this) { questions ->
            faqAdapter.items.clear()
            faqAdapter.items.addAll(questions)
            faqAdapter.notifyDataSetChanged()
        }
        // Only a toast is shown; the list keeps what it last displayed.
        viewModel.errorEvent.observe(this) {
            Toast.makeText(this, R.string.content_loading_error, Toast.LENGTH_LONG).show()
        }
    }
}
