/*
 * Shows the answers to one required-info question as a list sorted by name without regard to case.
 * The launching intent must supply the palette, question and answers extras. onCreate reads them
 * and styles the toolbar, then feeds the sorted answers through answerAdapter, which turns each
 * answer into an item built with the current palette. wrappedAdapter wraps answerAdapter and is
 * the adapter the RecyclerView uses.
 */
package com.cydador.android.ui.cydador.settings.requiredinfo.answers

import adapter.AdapterListUpdater
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.requiredinfo.RequiredInfoAnswer
import app.requiredinfo.RequiredInfoAnswerItem
import app.category.ColorPalette
import com.vitastudent.my.R
import app.component.AppComponent
import dagger.internal.Preconditions
import drawables.tint
import app.feedback.BaseActivity
import images.imageLoader
import app.item.ParcelableItem
import kotlinx.android.synthetic.main.activity_cydador_required_info_answers.*
import logging.Logger
import qy.n_2
import zd.ItemAdapter
import java.util.Locale

class CydadorRequiredInfoAnswersActivity: BaseActivity() {

    private var palette = ColorPalette.DEFAULT

    private var question: ParcelableItem? = null
    private var answers: List<RequiredInfoAnswer>? = null

    /**
     * Each item reads palette when the adapter prepares answers, which is why onCreate assigns
     * palette before calling update.
     */
    private val answerAdapter = AdapterListUpdater<RequiredInfoAnswer, RequiredInfoAnswerItem>(
        interceptor = { answer ->
            RequiredInfoAnswerItem(this.imageLoader(), palette, answer)
        }
    )
    private val wrappedAdapter = ItemAdapter<RequiredInfoAnswerItem>().l(0, answerAdapter)

    /**
     * Takes no services from the component; only the builder requirement check runs.
     */
    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_required_info_answers)

        val toolbar = findViewById<Toolbar>(R.id.tb_apria_toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        // The palette extra is required: if it is missing, null is cast to a non-null type and the
        // cast throws.
        val color = intent.getSerializableExtra("palette") as ColorPalette
        toolbar.navigationIcon?.tint(this, color.colorRes())
        palette = color

        question = intent.getParcelableExtra("question")
        question?.let { toolbar.title = it.key }
        answers = intent.getParcelableArrayListExtra("answers")

        // Only string-list questions get a subtitle; answers!! throws if the answers extra was
        // missing.
        if (question is ParcelableItem.StringListHolder) {
            toolbar.subtitle = n_2.a0(answers!!).label
            toolbar.setSubtitleTextColor(ContextCompat.getColor(this, color.colorRes()))
        }

        rv_apria_info.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        rv_apria_info.adapter = wrappedAdapter

        // For example, banana, Apple, cherry becomes Apple, banana, cherry; the sort is stable, so
        // names that differ only by case keep their order from the intent.
        val orderedAnswers = answers!!.sortedWith(CaseInsensitiveComparator())
        answerAdapter.update(
            answerAdapter.prepare(orderedAnswers),
            true,
            null
        )

        Logger.d("Question \"${question?.key}\" Answers:\n$answers")
    }

    /**
     * Compares names after lower-casing them with the device's default locale, so the order can
     * change with the locale setting.
     */
    class CaseInsensitiveComparator: Comparator<RequiredInfoAnswer> {
        @Suppress("UseExpressionBody")
        override fun compare(o1: RequiredInfoAnswer, o2: RequiredInfoAnswer): Int {
            return compareValues(
                o1.name.toLowerCase(Locale.getDefault()),
                o2.name.toLowerCase(Locale.getDefault())
            )
        }
    }
}
