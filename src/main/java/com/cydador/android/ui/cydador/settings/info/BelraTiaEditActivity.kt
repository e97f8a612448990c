package com.cydador.android.ui.cydador.settings.info

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseActivity
import app.links.LinkHost
import app.model6.Segment
import app.question.mapping.getSelectExtension
import app.talveren.Grouping
import belratia.BelraTiaEditViewModel
import belratia.ColorDialogShowListener
import belratia.ColorSelectionListener
import belratia.InfoStateObserver
import belratia.NameValidationObserver
import belratia.ResetClickListener
import belratia.SelectionCombiner
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.vitastudent.my.R
import config.Clock
import kotlin.jvm.internal.Ref
import reactive.RemoteFetcher
import scheduling.PersonaRepository
import ui.colourpicker.ColourPickerAdapter

/**
 * The info screen of one segment (a padoq's, when opened from a padoq list): its name, checked for
 * availability as it is typed, its hint, its colour (pickable for a simple segment) and its extra
 * rows. The pending edits stay in the view model's draft, handed back when the screen closes.
 */
class BelraTiaEditActivity : BaseActivity() {

    companion object {
        const val ARG_CONFIGURATION = "arg.padoqsinfo.configuration"
    }

    /** The views the belratia observers update. */
    class Binding(
        val root: View,
        val nameLayout: TextInputLayout,
        val nameInput: TextInputEditText,
        val hintInput: EditText,
        val progressBar: ProgressBar,
        val chevronItem: InfoItemArrowedView,
        val valueItem: InfoItemArrowedView,
        val locationItem: InfoItemArrowedView,
        val infoItem: InfoItemArrowedView
    )

    lateinit var binding: Binding

    lateinit var viewModelFactory: BelraTiaEditViewModel.ViewModelFactory

    val viewModel: BelraTiaEditViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BelraTiaEditViewModel::class.java)
    }

    /** The segment from the launching intent; the cast throws when the extra is missing. */
    val segment: Segment by lazy { intent.getParcelableExtra<Segment>(ARG_CONFIGURATION) as Segment }

    /** The colour shown: the segment's own until another is picked. */
    var options: ColorPalette = ColorPalette.DEFAULT

    /** The error bar with its retry action, while one is shown. */
    var snackbar: Snackbar? = null

    /** The groupings shown in the info row. */
    var items: List<Grouping> = emptyList()

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = BelraTiaEditViewModel.ViewModelFactory(
            LinkHost(coreComponent.context, 0),
            segment,
            PersonaRepository(),
            coreComponent.downloader,
            RemoteFetcher(coreComponent.database),
            RemoteFetcher(coreComponent.database),
            Clock(coreComponent.workManager)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_belratia_edit)
        binding = Binding(
            findViewById(R.id.ll_abe_root),
            findViewById(R.id.til_abe_name),
            findViewById(R.id.et_abe_name),
            findViewById(R.id.et_abe_hint),
            findViewById(R.id.pb_abe_name_check),
            findViewById(R.id.iiav_abe_colour),
            findViewById(R.id.iiav_abe_value),
            findViewById(R.id.iiav_abe_location),
            findViewById(R.id.iiav_abe_info)
        )
        val toolbar = findViewById<Toolbar>(R.id.tb_abe_toolbar)
        toolbar.title = segment.label
        toolbar.setNavigationOnClickListener { finish() }
        applyColor(segment.type)

        // Every edit of the name is checked; the check drops a name equal to the segment's own.
        binding.nameInput.doAfterTextChanged { text ->
            viewModel.draft.name = text?.toString()
            viewModel.checkTitleAvailable()
        }
        // The description goes out as the draft's email (the update's subtitle), unless it is the segment's own.
        binding.hintInput.doAfterTextChanged { text -> viewModel.draft.email = text?.toString()?.takeIf { it != segment.hint } }
        if (segment is Segment.Simple) {
            binding.chevronItem.setOnClickListener { showColourDialog() }
        }

        viewModel.configuration.observe(this, InfoStateObserver(this))
        viewModel.nameValidationState.observe(this, NameValidationObserver(this))
    }

    /** The pending edits go back to the settings that opened the screen (request code 100). */
    override fun finish() {
        setResult(RESULT_OK, Intent().putExtra(CydadorPrivacyEditActivity.EXTRA_UPDATE, viewModel.draft))
        super.finish()
    }

    /** Shows the palette as the screen's colour. */
    fun applyColor(palette: ColorPalette) {
        options = palette
        findViewById<Toolbar>(R.id.tb_abe_toolbar).setBackgroundColor(ContextCompat.getColor(this, palette.colorRes()))
        binding.chevronItem.value = palette.name
    }

    fun updateItems(items: List<Grouping>) {
        this.items = items
        binding.infoItem.value = items.mapNotNull { it.name }.joinToString(", ")
    }

    /** Shows the message in a bar whose retry action checks the name again. */
    fun showError(@StringRes messageRes: Int) {
        snackbar?.dismiss()
        snackbar = Snackbar.make(binding.root, messageRes, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry, ResetClickListener(this))
            .also { it.show() }
    }

    /**
     * The palettes in their declared order, the current one preselected; OK keeps the picked one as
     * a pending colour.
     */
    fun showColourDialog() {
        val itemAdapter = ae.b_2<ColourPickerAdapter>()
        val adapter = zd.b_2<ColourPickerAdapter>().apply { l(0, itemAdapter) }
        adapter.getSelectExtension().selectable = true
        itemAdapter.a(ColorPalette.values().map { ColourPickerAdapter(it) })
        val picked = Ref.ObjectRef<Any?>()
        picked.element = options
        adapter.r = SelectionCombiner(picked)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
        MaterialDialog.Builder(this)
            .customView(list, false)
            .positiveText(R.string.ok)
            .onPositive(ColorSelectionListener(this, picked))
            .negativeText(R.string.cancel)
            .showListener(ColorDialogShowListener(this, adapter))
            .show()
    }
}
