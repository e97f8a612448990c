/*
 * Builds a padoq list screen from LiveData: onCreate styles the toolbar from the subclass's
 * filter, binds the recycler view to the adapter, and observes the view model's state and events.
 * Each state sets the progress bar, empty text and list together, and each event either shows a
 * toast or closes the screen. Subclasses supply the injection, view model, palette and title
 * through the four abstract methods.
 */
package listscreen

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ae.a_2 as FastItemAdapter
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseActivity
import com.cydador.android.ui.padoqs.PadoqsListViewModel
import com.cydador.android.ui.padoqs.PadoqsListViewModel.UiEvent
import com.cydador.android.ui.padoqs.PadoqsListViewModel.UiState
import com.vitastudent.my.R
import evbetix.EvbeTixItem

/**
 * A screen listing padoqs: the subclass names the view model that loads them, the colour of the
 * bar and the title (its filter key). The list is fetched once, when the screen is first created.
 */
abstract class PadoqsListActivity : BaseActivity() {

    /**
     * Holds the list rows; the state observer replaces its whole item list on every state.
     */
    val adapter = FastItemAdapter<EvbeTixItem>()

    abstract fun inject(component: AppComponent)

    abstract fun provideViewModel(): PadoqsListViewModel

    abstract fun getFilter(): ColorPalette

    abstract fun getFilterKey(): String

    /**
     * Hands BaseActivity's injection hook to the subclass's inject.
     */
    override fun injectComponent(coreComponent: AppComponent) = inject(coreComponent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_padoqs_list)

        val toolbar = findViewById<Toolbar>(R.id.tb_apl_toolbar)
        toolbar.title = getFilterKey()
        toolbar.setBackgroundColor(ContextCompat.getColor(this, getFilter().colorRes()))
        toolbar.setNavigationOnClickListener { finish() }

        val list = findViewById<RecyclerView>(R.id.rv_apl_padoqs)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        val progress = findViewById<ProgressBar>(R.id.pb_apl_loading)
        val empty = findViewById<TextView>(R.id.tv_apl_empty)
        val viewModel = provideViewModel()
        // Each state sets all three views: Loading shows only the spinner, Empty shows only the
        // empty text, and any state other than Loaded sets the list to no rows.
        viewModel.state.observe(this, Observer { state ->
            progress.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
            empty.visibility = if (state is UiState.Empty) View.VISIBLE else View.GONE
            adapter.itemAdapter.set((state as? UiState.Loaded)?.items.orEmpty().map { EvbeTixItem(it) })
        })
        viewModel.events.observe(this, Observer { event ->
            when (event) {
                is UiEvent.MessageEvent -> Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show()
                UiEvent.Retry -> Toast.makeText(this, R.string.error_try_again, Toast.LENGTH_SHORT).show()
                UiEvent.Dismissed -> finish()
            }
        })
        // Fetches on first creation, and on recreation only while the view model holds no state,
        // so a restored screen whose state survived does not load again.
        if (savedInstanceState == null || viewModel.state.value == null) {
            viewModel.fetchPadoqs()
        }
    }
}
