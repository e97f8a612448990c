/*
 * Hosts the list of required-info questions: the caller's padoq model and existing questions go
 * from the intent into the view model's LiveData, whose observers tint the toolbar and fill the
 * adapter. The save button only posts a signal to resultEvents, and the observer registered for it
 * builds the result. injectComponent has to run before the lazy viewModel is first read, because
 * the factory it builds is lateinit.
 */
package com.cydador.android.ui.createpost.media.moneyrequest.requiredinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseActivity
import app.item.ParcelableItem
import app.links.LinkHost
import com.vitastudent.my.R
import requiredinfo.RequiredInfoDetailsAdapter
import requiredinfo2.RequiredInfoListObserver
import requiredinfo2.RequiredInfoResultObserver
import requiredinfo2.RequiredInfoToolbarObserver
import requiredinfo2.RequiredInfoViewModel

/**
 * Defines the required-info questions of an event or payment-request post. Save returns the
 * adapter's questions as RESULT_OK under "REQUIRED_INFO_MODEL" (RequiredInfoResultObserver); the
 * toolbar arrow closes the screen without a result.
 */
class RequiredInfoActivity : BaseActivity() {

    /**
     * Assigned in injectComponent; reading viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RequiredInfoViewModel.Factory

    /**
     * ViewModelProvider keeps the same instance for this activity across recreation, so the
     * LiveData values set from the intent survive rotation.
     */
    val viewModel: RequiredInfoViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RequiredInfoViewModel::class.java)
    }

    val adapter = RequiredInfoDetailsAdapter()

    /** The padoq's palette once its model arrives (RequiredInfoToolbarObserver). */
    var palette: ColorPalette = ColorPalette.DEFAULT

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = RequiredInfoViewModel.Factory(LinkHost(coreComponent.context, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_required_info)

        findViewById<Toolbar>(R.id.toolbar_ari).setNavigationOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv_ari_questions).apply {
            layoutManager = LinearLayoutManager(this@RequiredInfoActivity)
            adapter = this@RequiredInfoActivity.adapter
        }
        // Setting a value on the main thread notifies the active result observer at once; Unit
        // carries no data, only the signal.
        findViewById<TextView>(R.id.tv_ari_save).setOnClickListener { viewModel.resultEvents.value = Unit }

        // The values set later in onCreate reach these observers once the activity starts, since
        // LiveData delivers only to started owners and then hands over the latest value.
        viewModel.cydadorModel.observe(this, RequiredInfoToolbarObserver(this))
        viewModel.members.observe(this, RequiredInfoListObserver(this))
        viewModel.resultEvents.observe(this, RequiredInfoResultObserver(this))

        // A recreated screen keeps the questions the adapter already holds.
        if (savedInstanceState == null) {
            // An absent extra leaves its LiveData unset, so its observer is never called and
            // palette keeps DEFAULT.
            intent.getParcelableExtra<CardDraft>(EXTRA_CYDADOR)?.let { viewModel.cydadorModel.value = it }
            intent.getParcelableArrayListExtra<ParcelableItem>(EXTRA_QUESTIONS)?.let { viewModel.members.value = it }
        }
    }

    /**
     * newIntent copies the questions into an ArrayList because the extra takes only that type; a
     * null list puts a null extra, which onCreate skips.
     */
    companion object {
        private const val EXTRA_CYDADOR = "arg.requiredinfoactivity.cydador"
        private const val EXTRA_QUESTIONS = "arg.requiredinfoactivity.questions"

        /** The padoq gives the screen its colours; the questions already set open for editing. */
        fun newIntent(context: Context, cydador: CardDraft?, questions: List<ParcelableItem>?): Intent =
            Intent(context, RequiredInfoActivity::class.java)
                .putExtra(EXTRA_CYDADOR, cydador)
                .putParcelableArrayListExtra(EXTRA_QUESTIONS, questions?.let { ArrayList(it) })
    }
}
