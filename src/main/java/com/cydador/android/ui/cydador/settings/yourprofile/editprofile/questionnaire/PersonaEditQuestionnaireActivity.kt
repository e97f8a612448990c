/*
 * Edits a persona's required-info answers inside a QuestionnaireFragment that is seeded with the
 * config's palette and items. Both of the fragment's finishing callbacks go to confirm(), which
 * first stores the answers in the view model and then asks through a dialog. NextClickListener
 * continues from that dialog, and submit() asks for a password that SubmitInfoListener sends. The
 * view model's state is handed to QuestionnaireResultObserver. formState() compares the stored
 * answers with the opening items, so it is only meaningful after confirm() has set them.
 */
package com.cydador.android.ui.cydador.settings.yourprofile.editprofile.questionnaire

import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import app.categoryselection.ComponentSupport
import app.category.ColorPalette
import app.component.AppComponent
import app.cydador.repository.CydadorRepository
import app.feedback.BaseActivity
import app.feedback.Debouncer
import app.item.ParcelableItem
import app.question.mapping.toModelQuestions
import app.questionnaire.question.Question
import app.ui.questionnaire.QuestionnaireFragment
import com.vitastudent.my.R
import dialog.AlertDialog
import java.util.Date
import java.util.Objects
import kotlinx.android.parcel.Parcelize
import questionnaire.NextClickListener
import questionnaire.QuestionnaireResultObserver
import questionnaire.QuestionnaireViewModel
import questionnaire.SubmitInfoListener

/**
 * Edits the answers of a persona's required info. The edit settings screen starts it for result
 * (request 432) with an EditConfig; the answers are saved through QuestionnaireViewModel and come
 * back in a Result (QuestionnaireResultObserver).
 */
class PersonaEditQuestionnaireActivity : BaseActivity() {

    @Parcelize
    data class EditConfig(
        val personaId: String,
        val detailsId: String?,
        val palette: ColorPalette,
        val items: List<ParcelableItem>,
        val showGuide: Boolean,
        val showWelcomeKickPing: Boolean
    ) : Parcelable {
        /**
         * A constant replaces the data class's generated field listing, so the persona id and
         * answers never appear in its string form.
         */
        override fun toString() = "\u2588\u2588"
    }

    @Parcelize
    data class Result(val date: Date, val items: List<ParcelableItem>) : Parcelable {
        /**
         * Likewise keeps the date and answers out of the string form.
         */
        override fun toString() = "\u2588\u2588"
    }

    /** Whether the answers differ from the ones the screen was opened with. */
    data class FormState(val hasChanges: Boolean)

    /**
     * A missing extra throws through !! on first use, and injectComponent is that first use.
     */
    private val config by lazy { intent.getParcelableExtra<EditConfig>("arg.personaeditquestionnaire.config")!! }

    lateinit var viewModelFactory: QuestionnaireViewModel.QuestionnaireViewModelFactory

    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(QuestionnaireViewModel::class.java) }

    lateinit var questionnaireFragment: QuestionnaireFragment

    /**
     * The progress indicator shows on a tick and hides on cancel. canRun refuses while progress is
     * already showing, so ticks don't stack.
     */
    val debouncer = Debouncer(
        onTick = { setProgressVisible(true) },
        onCancel = { setProgressVisible(false) },
        canRun = { !isProgressShowing }
    )

    override fun injectComponent(coreComponent: AppComponent) {
        val message = "Cannot return null from a non-@Nullable component method"
        // requireNonNull throws NullPointerException with the message above if the component
        // returns null. The same non-null object then serves both as the error handler and as the
        // source of the repository.
        val errorHandler = Objects.requireNonNull(coreComponent.downloader, message)
        // A null detailsId is passed on through orEmpty rather than as null.
        viewModelFactory = QuestionnaireViewModel.QuestionnaireViewModelFactory(
            config.personaId,
            config.detailsId.orEmpty(),
            ComponentSupport.requireRepository(errorHandler, message),
            errorHandler,
            CydadorRepository(
                Objects.requireNonNull(coreComponent.accountRepository, message),
                Objects.requireNonNull(coreComponent.connectivityMonitor, message)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // config.items prefill the fragment's answers.
        val configuration = QuestionnaireFragment.Configuration(config.palette, false, config.items)
        questionnaireFragment = QuestionnaireFragment.newInstance(configuration, object : QuestionnaireFragment.QuestionnaireListener {
            override fun onQuestionnaireFinished(questions: List<Question>) = confirm(questions)

            // Asking for documents goes through the same confirmation as finishing.
            override fun onDocumentsRequested(questions: List<Question>) = confirm(questions)
        })
        // replace leaves only this fragment in the container. commit is asynchronous, so the
        // fragment is not attached yet when onCreate returns.
        supportFragmentManager.beginTransaction().replace(R.id.fl_afc_container, questionnaireFragment, null).commit()
        viewModel.state.observe(this, QuestionnaireResultObserver(this))
    }

    override fun onBackPressed() {
        // The fragment steps back through its pages first; only when it reports false, at its
        // first page, does back close the activity.
        if (!questionnaireFragment.goBack()) {
            super.onBackPressed()
        }
    }

    /** Asks before saving; NextClickListener saves the answers held by the view model. */
    private fun confirm(questions: List<Question>) {
        // Stored before the dialog opens, because the positive button's listener and formState()
        // read the answers from the view model.
        viewModel.questions = questions
        AlertDialog(AlertDialog.Builder(this).apply {
            setMessage(getText(R.string.persona_edit_questionnaire_save_message))
            setPositiveButton(R.string.confirm_yes)
            setNegativeButton(R.string.confirm_no)
            setColor(config.palette.colorRes())
            onPositive = NextClickListener(this@PersonaEditQuestionnaireActivity)
        }).show()
    }

    /**
     * An order-sensitive list comparison: the same answers in a different order count as a change.
     */
    fun formState() = FormState(viewModel.questions.toModelQuestions() != config.items)

    /** Asks for the password that authorizes the save; SubmitInfoListener sends it. */
    fun submit(questions: List<Question>) {
        AlertDialog(AlertDialog.Builder(this).apply {
            setMessage(getText(R.string.persona_edit_questionnaire_password_message))
            // Masks the typed text as a password.
            inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            // The input's own callback ignores the text.
            input(null, null, false) { _, _ -> }
            setPositiveButton(R.string.confirm_yes)
            setNegativeButton(R.string.confirm_no)
            setColor(config.palette.colorRes())
            onPositive = SubmitInfoListener(this@PersonaEditQuestionnaireActivity, questions)
        }).show()
    }

    /**
     * Resolves the string resource and shows it in BaseActivity's message dialog.
     */
    fun showMessage(@StringRes messageRes: Int) = showMessageDialog(getString(messageRes))
}
