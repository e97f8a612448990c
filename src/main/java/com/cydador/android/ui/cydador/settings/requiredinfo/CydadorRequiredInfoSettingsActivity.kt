/*
 * Hosts a screen that lists required-info entries vertically and lets the user save them after a
 * yes/no confirmation. Callers build the launch intent with createIntent, which parcels one
 * Configuration variant into the extras. injectComponent later reads that configuration back and
 * passes it, with services taken from the component, to the view-model factory. onCreate sets up
 * the list and the save button, then observes three view-model streams through observers that each
 * receive this activity. The factory must be assigned before viewModel is first read, because the
 * lazy view model is built from it.
 */
package com.cydador.android.ui.cydador.settings.requiredinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import com.afollestad.materialdialogs.MaterialDialog
import com.vitastudent.my.R
import app.component.AppComponent
import dagger.internal.Preconditions
import app.cards.draft.CardDraft
import app.feedback.BaseActivity
import app.feedback.Debouncer
import kotlinx.android.synthetic.main.activity_cydador_required_info_settings.*
import persona.PersonaRepository
import app.cydador.repository.CydadorFetcher
import requiredinfo.RequiredInfoDetailsAdapter
import requiredinfo3.AnswerMapObserver
import requiredinfo3.ContentObserver
import requiredinfo3.ErrorStateObserver
import requiredinfo3.NoUpdateResultListener
import requiredinfo3.RequiredInfoViewModel
import requiredinfo3.UpdateResultListener
import reactive.SourceSelector
import app.ui2.visible
import java.util.Objects

class CydadorRequiredInfoSettingsActivity: BaseActivity() {

    /**
     * The two variants travel through the launch intent: each writes its fields to a Parcel, and
     * its CREATOR reads them back in the same order.
     */
    sealed class Configuration: Parcelable {
        class TextConfiguration(val text: String?): Configuration() {

            override fun describeContents() = 0

            /**
             * Equality and hashing depend only on text, so two instances with the same string, or
             * both with null, are equal and hash alike (null hashes to 0).
             */
            @Suppress("UseExpressionBody")
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TextConfiguration) return false
                return text == other.text
            }

            override fun hashCode(): Int {
                return text?.hashCode() ?: 0
            }

            /**
             * Returns a fixed string and never includes the text field.
             */
            override fun toString(): String = "\u2588\u2588"

            /**
             * Writes only text, and createFromParcel reads back a single string, so the two
             * methods must change together if fields are added.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<TextConfiguration> = TextConfigurationCreator()
            }

            class TextConfigurationCreator: Parcelable.Creator<TextConfiguration> {
                override fun createFromParcel(inParcel: Parcel) = TextConfiguration(
                    inParcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<TextConfiguration>(size)
            }
        }

        class ItemConfiguration(val item: CardDraft?, val enabled: Boolean): Configuration() {

            override fun describeContents() = 0

            /**
             * Two instances are equal only when both item (by its own equals) and enabled match.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ItemConfiguration) return false

                if (item != other.item) return false
                if (enabled != other.enabled) return false

                return true
            }

            /**
             * For example, a null item with enabled true gives 31 * 0 + 1 = 1, and with enabled
             * false gives 0.
             */
            override fun hashCode(): Int {
                var result = item?.hashCode() ?: 0
                result = 31 * result + (if (enabled) 1 else 0)
                return result
            }

            override fun toString(): String = "\u2588\u2588"

            /**
             * Item is written first and enabled second, as 1 or 0; the creator reads them in
             * exactly this order, and any non-zero int reads back as true.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(item,flags)
                dest.writeInt(if (enabled) 1 else 0)
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<ItemConfiguration> = ItemConfigurationCreator()
            }

            class ItemConfigurationCreator: Parcelable.Creator<ItemConfiguration> {
                /**
                 * Rebuilds the CardDraft with this class's class loader; a null item written by
                 * writeParcelable reads back as null.
                 */
                override fun createFromParcel(inParcel: Parcel) = ItemConfiguration(
                    inParcel.readParcelable(ItemConfiguration::class.java.classLoader),
                    inParcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<ItemConfiguration>(size)
            }
        }
    }

    companion object {

        const val defaultIndex = 0

        /**
         * Stores the configuration under the same key that the configuration property reads, so
         * the two strings must stay identical.
         */
        fun createIntent(context: Context, configuration: Configuration): Intent {
            return Intent(context, CydadorRequiredInfoSettingsActivity::class.java)
                    .putExtra("padoqrequiredinfosettings.configuration", configuration)
        }
    }

    lateinit var viewModelFactory: RequiredInfoViewModel.Factory
    var adapter: RequiredInfoDetailsAdapter? = null

    /**
     * Read from the launching intent on first access; it is null when the intent lacks the extra.
     */
    private val configuration: Configuration? by lazy {
        intent.getParcelableExtra<Configuration>("padoqrequiredinfosettings.configuration")
    }

    /**
     * Created on first access from viewModelFactory, so that lateinit field must already be set or
     * this access throws.
     */
    val viewModel: RequiredInfoViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RequiredInfoViewModel::class.java)
    }

    /**
     * Supplies the colour for the confirmation dialog's positive and negative buttons when the
     * dialog is built.
     */
    var palette = ColorPalette.DEFAULT

    /**
     * The tick lambda shows the progress bar, the cancel lambda hides it with GONE, and canRun
     * returns false while the bar is already shown.
     */
    val loadingController: Debouncer = Debouncer(
        onTick = {
            mpb_apris_loading.visible()
        },
        onCancel = {
            mpb_apris_loading.visibility = View.GONE
        },
        canRun = {
            !mpb_apris_loading.isShown
        }
    )

    /**
     * Builds the view-model factory from component services; the configuration extra is required,
     * because config!! throws if the intent had none.
     */
    override fun injectComponent(component: AppComponent) {
        val config = this.configuration
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val personaRepository = PersonaRepository()
        // Each requireNonNull fails at once with the given message if the component returns null
        // for that service.
        val downloader = Objects.requireNonNull(
            component.downloader,
            "Cannot return null from a non-@Nullable component method"
        )
        val connectivityMonitor = Objects.requireNonNull(
            component.connectivityMonitor,
            "Cannot return null from a non-@Nullable component method"
        )
        val database = Objects.requireNonNull(
            component.database,
            "Cannot return null from a non-@Nullable component method"
        )
        val localStore = SourceSelector(database, 1)
        val fetcherMonitor = Objects.requireNonNull(
            component.connectivityMonitor,
            "Cannot return null from a non-@Nullable component method"
        )
        // The factory receives the configuration read from the intent, so the view model works
        // from whichever variant the caller passed to createIntent.
        viewModelFactory = RequiredInfoViewModel.Factory(
            personaRepository,
            downloader,
            config!!,
            connectivityMonitor,
            localStore,
            CydadorFetcher(
                fetcherMonitor
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_required_info_settings)

        // The toolbar's navigation icon closes the screen.
        toolbar_apris.setNavigationOnClickListener { finish() }

        rv_apris_info.adapter = adapter
        rv_apris_info.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        rv_apris_info.itemAnimator = DefaultItemAnimator()
        rv_apris_info.isNestedScrollingEnabled = false

        // Saving asks for confirmation first; the dialog cannot be cancelled by back or by an
        // outside touch, so it closes only through the yes listener or the no listener, each given
        // this activity.
        btn_apris_save.setOnClickListener {
            MaterialDialog.Builder(this)
                .title(R.string.cydador_settings_req_info_update_title)
                .content(R.string.cydador_settings_req_info_update_message)
                .positiveText(R.string.confirm_yes)
                .onPositive(UpdateResultListener(this))
                .positiveColorRes(palette.colorRes())
                .negativeText(R.string.confirm_no)
                .negativeColorRes(palette.colorRes())
                .onNegative(NoUpdateResultListener(this))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show()
        }

        // This activity is the lifecycle owner for all three subscriptions and is also passed to
        // each observer so it can update this screen.
        viewModel.contentState.observe(this,
                ContentObserver(this)
        )
        viewModel.answersByQuestion.observe(this,
                AnswerMapObserver(
                        this
                )
        )
        viewModel.viewState.observe(this,
                ErrorStateObserver(
                        this
                )
        )
    }
}
