/*
 * Lets the user type a message and send it either as feedback or as a report about a given target,
 * depending on the Configuration placed in the launching intent by createIntent. injectComponent
 * reads that configuration and builds the view model factory from component dependencies, and the
 * lazily created viewModel uses that factory, so the factory must be assigned before viewModel is
 * first read. onCreate binds the views, keeps the send button enabled only while the message field
 * has text, and on send builds an upload request chosen by configuration type. The result is
 * routed back into the view model through handler objects, and the header and state LiveData are
 * observed to update this screen.
 */
package com.cydador.android.ui.padoqprofile.sendmessage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.feedback.BaseActivity
import app.binding2.MainScreenBinding
import ui.clicks.setDebouncedClickListener
import com.google.android.material.appbar.AppBarLayout
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import app.component.AppComponent
import posts.PostActionsConverter
import dagger.internal.Preconditions
import userops.AccountStoreHolder
import app.calendar.AppHelpers
import helpers.TextHelpers
import app.categoryselection.ComponentSupport
import java.util.Objects
import keyboard.showKeyboard
import app.cydador.sendmessage.SendErrorHandler
import app.cydador.sendmessage.SendMessageArgs
import app.cydador.sendmessage.SendMessageHeaderObserver
import app.cydador.sendmessage.SendMessageStateObserver
import app.cydador.sendmessage.SendMessageViewModel
import app.cydador.sendmessage.SendConfirmObserver
import app.cydador.sendmessage.SendSuccessHandler
import app.model14.SupportType
import app.sync2.AppPreferencesHolder
import app.ui2.setVisible

class SendMessageActivity : BaseActivity() {

    companion object {

        /**
         * Stores the configuration under the same extra key that the configuration property reads
         * back, so both must be changed together.
         */
        @JvmStatic
        fun createIntent(context: Context, configuration: Configuration): Intent =
            Intent(context, SendMessageActivity::class.java)
                .putExtra("arg.sendmessage.configuration", configuration)
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Lazy, so the intent extra is read once on first use; it is null if the activity was started
     * without the extra.
     */
    private val configuration by lazy {
        intent.getParcelableExtra<Configuration>("arg.sendmessage.configuration")
    }

    /**
     * Reading this before injectComponent has assigned viewModelFactory throws, because the
     * lateinit factory is still uninitialised.
     */
    val viewModel: SendMessageViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SendMessageViewModel::class.java)
    }

    lateinit var viewModelFactory: SendMessageViewModel.SendMessageViewModelFactory

    lateinit var binding: MainScreenBinding

    /**
     * Fails with a NullPointerException at configuration!! if the intent carried no configuration,
     * before any view model exists. Each component getter is checked for null first, so a missing
     * dependency fails here rather than inside the view model.
     */
    override fun injectComponent(appComponent: AppComponent) {
        val configuration = configuration
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        val reportRepository = appComponent.questionRepository
        Objects.requireNonNull(reportRepository, "Cannot return null from a non-@Nullable component method")
        val reportUseCase = AppPreferencesHolder(reportRepository)
        val feedbackRepository = appComponent.questionRepository
        Objects.requireNonNull(feedbackRepository, "Cannot return null from a non-@Nullable component method")
        val feedbackUseCase = AccountStoreHolder(feedbackRepository)
        val accountStore = appComponent.downloader
        val contactUseCase = ComponentSupport.requireRepository(
            accountStore,
            "Cannot return null from a non-@Nullable component method"
        )
        val mappers = appComponent.permissionChecker
        Objects.requireNonNull(mappers, "Cannot return null from a non-@Nullable component method")
        // The permission checker from the component is wrapped here and passed to the factory as
        // the last argument.
        val postActionsConverter = PostActionsConverter(mappers)
        viewModelFactory = SendMessageViewModel.SendMessageViewModelFactory(
            configuration!!,
            reportUseCase,
            feedbackUseCase,
            accountStore,
            contactUseCase,
            postActionsConverter
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind its views, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.activity_send_message, null, false)
        // Each view is looked up in a fixed order and missingId is updated just before each
        // lookup, so the thrown message names the first absent view; for example, if the app bar,
        // title, back icon and send button exist but the toolbar does not, missingId is
        // R.id.tb_pm_toolbar and the message reports that resource name.
        binding = run {
            var missingId = R.id.ab_pm_app_bar
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.ab_pm_app_bar)
            if (appBar != null) {
                missingId = R.id.email_title
                val emailTitle = ViewBindings.findChildViewById<TextView>(view, R.id.email_title)
                if (emailTitle != null) {
                    missingId = R.id.iv_pm_back
                    val iconBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_pm_back)
                    if (iconBack != null) {
                        missingId = R.id.psb_pm_send_message
                        val submitButton = ViewBindings.findChildViewById<PaletteSolidGradientButton>(
                            view,
                            R.id.psb_pm_send_message
                        )
                        if (submitButton != null) {
                            missingId = R.id.tb_pm_toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tb_pm_toolbar)
                            if (toolbar != null) {
                                missingId = R.id.tv_pm_title
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_pm_title)
                                if (title != null) {
                                    missingId = R.id.uet_pm_text
                                    val inputText = ViewBindings.findChildViewById<UnfocusableEditText>(
                                        view,
                                        R.id.uet_pm_text
                                    )
                                    if (inputText != null) {
                                        missingId = R.id.visitor_email
                                        val visitorEmail = ViewBindings.findChildViewById<Group>(
                                            view,
                                            R.id.visitor_email
                                        )
                                        if (visitorEmail != null) {
                                            missingId = R.id.visitor_email_entry
                                            val emailEntry = ViewBindings.findChildViewById<UnfocusableEditText>(
                                                view,
                                                R.id.visitor_email_entry
                                            )
                                            if (emailEntry != null) {
                                                // The cast throws ClassCastException if the layout
                                                // root is not a ConstraintLayout, even when every
                                                // child view is present.
                                                return@run MainScreenBinding(
                                                    view as ConstraintLayout,
                                                    appBar,
                                                    emailTitle,
                                                    iconBack,
                                                    submitButton,
                                                    toolbar,
                                                    title,
                                                    inputText,
                                                    visitorEmail,
                                                    emailEntry
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        setContentView(binding.rootLayout)

        // Set back icon colour
        AppHelpers.tintDrawableRes(binding.iconBack.drawable, this, R.color.action_on_white)

        // Starts disabled because the message field is empty on first display; the text watcher
        // below re-enables it.
        binding.submitButton.isEnabled = false
        showKeyboard(binding.inputText)

        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op (required by `TextWatcher`).
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
                // No-op (required by `TextWatcher`).
            }

            override fun afterTextChanged(s: Editable?) {
                // Only emptiness is checked, so a message of two spaces still enables sending.
                binding.submitButton.isEnabled = !s.isNullOrEmpty()
            }
        })

        // Closes the screen without sending anything.
        binding.iconBack.setOnClickListener { finish() }

        // Set submit button as debounced to prevent double click
        binding.submitButton.setDebouncedClickListener(null) {

            val message = binding.inputText.text.toString()
            // Stays null only when the e-mail field returns no text; an empty field gives an empty
            // string, which the blank check below also treats as missing.
            var email: String? = null
            var emailEntry = binding.emailEntry.text
            if (emailEntry != null) {
                email = emailEntry.toString()
            }

            // A blank entry counts as missing, so a visitor sending feedback who types "  " gets
            // EmailRequired and nothing is sent.
            if (viewModel.contactUseCase.isVisitor() && configuration is Configuration.FeedbackConfiguration &&
                email.isNullOrBlank()) {
                // Sets the state directly without building a request, so the state observer is
                // what shows the e-mail prompt.
                viewModel.mutableState.value = SendMessageViewModel.SendMessageState.VisitorEmailRequiredState
            } else {
                // The request type is chosen from viewModel.args, while the visitor check above
                // tests the activity's own configuration property.
                val request = when (val messageConfiguration = viewModel.args) {
                    is Configuration.ReportConfiguration ->
                        viewModel.repository.preferences.uploadAttendees(
                            SupportType.FEEDBACK,
                            "Report Group: " + messageConfiguration.report.displayName,
                            message
                        )
                    // FeedbackConfiguration is an object, so this branch matches by equality
                    // rather than by type.
                    Configuration.FeedbackConfiguration -> {
                        val cleanedEmail = TextHelpers.cleanEmail(email)
                        // When cleanEmail returns a value, the body becomes the message followed
                        // by " EMAIL: " and that value; when it returns null, the message is sent
                        // unchanged.
                        viewModel.sendUseCase.store.uploadAttendees(
                            SupportType.FEEDBACK,
                            "User Feedback",
                            message + (cleanedEmail?.let { " EMAIL: $it" } ?: "")
                        )
                    }
                }
                // Results are observed on the Android main thread so the handlers can update state
                // that drives the UI; SendConfirmObserver runs when the request is subscribed, and
                // SendErrorHandler and SendSuccessHandler receive the outcome.
                val disposable = dy.e_2.d(
                    request.q(ey.a_2.c).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(SendConfirmObserver(viewModel)),
                    SendErrorHandler(viewModel),
                    SendSuccessHandler(viewModel)
                )
                // The subscription is handed to the view model's disposables rather than kept by
                // the activity.
                viewModel.disposables.b(disposable)
            }
        }

        // Visitors sending feedback also have to enter an e-mail address
        binding.rootVisitorEmailEntry.setVisible(
            viewModel.contactUseCase.isVisitor() && configuration is Configuration.FeedbackConfiguration
        )

        // The header observer receives this activity so it can fill in the screen from the
        // recipient data.
        viewModel.recipientLiveData
            .observe(this, SendMessageHeaderObserver<SendMessageArgs>(this))

        // State changes, including VisitorEmailRequiredState set by the send click, reach the
        // screen through this observer.
        viewModel.state.observe(this, SendMessageStateObserver<SendMessageViewModel.SendMessageState>(this))
    }

    /**
     * Both subclasses implement Parcelable by hand, so each one's writeToParcel and its creator's
     * createFromParcel must read and write the same fields in the same order.
     */
    sealed class Configuration : Parcelable {

        object FeedbackConfiguration : Configuration() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes a marker value that FeedbackCreator checks; any non-zero value read back
                // yields the singleton.
                dest.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR: Parcelable.Creator<FeedbackConfiguration> = FeedbackCreator()

            class FeedbackCreator : Parcelable.Creator<FeedbackConfiguration> {
                // Returns null when the marker read is zero, so only a parcel written by
                // writeToParcel above restores the object.
                override fun createFromParcel(parcel: Parcel): FeedbackConfiguration? =
                    if (parcel.readInt() != 0) FeedbackConfiguration else null

                // The array can hold nulls, as Parcelable.Creator.newArray requires.
                override fun newArray(size: Int) = arrayOfNulls<FeedbackConfiguration>(size)
            }

        }

        data class ReportConfiguration(val report: SendMessageArgs) : Configuration() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes only the report's own fields, without a marker, so ReportCreator reads
                // them straight back through SendMessageArgs.CREATOR.
                report.writeToParcel(dest, 0)
            }

            override fun describeContents(): Int = 0

            companion object {
                /**
                 * Placed in the companion object so Android finds it as a static CREATOR field on
                 * ReportConfiguration.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<ReportConfiguration> = ReportCreator()
            }

            class ReportCreator : Parcelable.Creator<ReportConfiguration> {
                /**
                 * Relies on SendMessageArgs.CREATOR reading exactly what report.writeToParcel
                 * wrote, since nothing else is in this parcel.
                 */
                override fun createFromParcel(parcel: Parcel) = ReportConfiguration(
                    report = SendMessageArgs.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<ReportConfiguration>(size)

            }

            /**
             * Overrides the data class toString, so the report's field values do not appear in the
             * string form.
             */
            override fun toString(): String = "██"

        }
    }

}
