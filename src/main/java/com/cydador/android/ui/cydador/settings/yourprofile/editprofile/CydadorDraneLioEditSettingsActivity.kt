/*
 * Runs a screen for editing a persona's settings. newIntent packs a Configuration into the intent,
 * and onCreate reads it back and hands its draft, together with a post, member or text, to
 * PersonaAliasViewModel. It then sets up the required-info list and the LiveData observers that
 * keep the screen current. injectComponent must assign viewModelFactory before the lazy viewModel
 * is first read. A questionnaire result on request code 432 writes its date and items into the
 * view model.
 */
package com.cydador.android.ui.cydador.settings.yourprofile.editprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseActivity
import app.feedback.Debouncer
import app.inject.Requirements
import app.links.LinkConfig
import app.links.LinkHost
import app.cydador.repository.PagedCydadorFetcher
import app.persona.alias.HideEditControlsObserver
import app.persona.alias.PersonaAliasViewModel
import app.persona.alias.PersonaFailureObserver
import app.persona.alias.PublicProfileObserver
import app.persona.alias.RequiredInfoObserver
import app.persona.alias.SaveStateObserver
import app.persona.alias.ShowEditButtonObserver
import app.persona.alias.ThemeObserver
import app.persona.alias.UiStateObserver
import app.persona.alias.UsernameObserver
import app.persona.PersonaRepository
import app.ui2.setVisible
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.questionnaire.PersonaEditQuestionnaireActivity
import com.vitastudent.my.R
import java.util.Objects
import kotlinx.android.parcel.Parcelize
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import persona.requirements.PersonaRequirementsAdapter
import post.data.PostDraft

class CydadorDraneLioEditSettingsActivity : BaseActivity() {

  /**
   * Assigned only in injectComponent; reading viewModel before that throws
   * UninitializedPropertyAccessException from this lateinit.
   */
  internal lateinit var viewModelFactory: PersonaAliasViewModel.ViewModelFactory

  /**
   * Read with the same key that newIntent writes; if the extra is absent this is null.
   */
  internal val configuration by lazy { intent.getParcelableExtra<Configuration>("arg.dranelio.configuration") }
  internal val viewModel by lazy {
    ViewModelProvider(this, viewModelFactory).get(PersonaAliasViewModel::class.java)
  }

  lateinit var linkConfig: LinkConfig

  lateinit var requirementsAdapter: PersonaRequirementsAdapter
  var palette: ColorPalette = ColorPalette.DEFAULT

  /**
   * All three callbacks act on the same progress bar: onTick shows it, onCancel sets it to GONE,
   * and canRun is true only while the bar is not shown, so an already visible bar is not shown
   * again.
   */
  internal val debouncer = Debouncer(
      onTick = { (findViewById<View>(R.id.mpb_apypes_loading) as MaterialProgressBar).setVisible() },
      onCancel = { (findViewById<View>(R.id.mpb_apypes_loading) as MaterialProgressBar).visibility = View.GONE },
      canRun = { !(findViewById<View>(R.id.mpb_apypes_loading) as MaterialProgressBar).isShown }
  )

  public override fun injectComponent(component: AppComponent) {
    Requirements.checkRequirement(component, AppComponent::class.java)
    val context = Objects.requireNonNull(component.context, "Cannot return null from a non-@Nullable component method")
    // Each component getter is wrapped in requireNonNull, so a null fails here with that message
    // instead of inside the view model; connectivityMonitor is read twice, once as
    // personaRepository and once to build the PagedCydadorFetcher.
    viewModelFactory = PersonaAliasViewModel.ViewModelFactory(
        context = LinkHost(context, 0),
        uiScheduler = PersonaRepository(),
        personaRepository = Objects.requireNonNull(component.connectivityMonitor, "Cannot return null from a non-@Nullable component method"),
        errorReporter = Objects.requireNonNull(component.downloader, "Cannot return null from a non-@Nullable component method"),
        aliasRepository = PagedCydadorFetcher(
            Objects.requireNonNull(component.connectivityMonitor, "Cannot return null from a non-@Nullable component method"))
    )

    linkConfig = LinkConfig()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_cydador_your_profile_edit_settings)

    // A CydadorMember with a null member applies nothing, and a null configuration matches no
    // branch, so in both cases the view model gets no persona from here.
    when (val value = configuration) {
      is Configuration.FromPost -> viewModel.applyPersona(value.draft, value.post)
      is Configuration.CydadorMember -> value.member?.let { viewModel.applyPersona(value.draft, it) }
      is Configuration.FromText -> viewModel.loadPersonaForAlias(value.draft, value.text)
    }

    findViewById<Toolbar>(R.id.toolbar_apypes).setNavigationOnClickListener { finish() }
    findViewById<NestedScrollView>(R.id.nsv_apypes_scrolling_root).overScrollMode =
        View.OVER_SCROLL_NEVER
    findViewById<RecyclerView>(R.id.rv_apypes_required_info).layoutManager = LinearLayoutManager(
        this, RecyclerView.VERTICAL, false)
    findViewById<RecyclerView>(R.id.rv_apypes_required_info).itemAnimator = DefaultItemAnimator()
    // With nested scrolling off, the list scrolls as part of the surrounding NestedScrollView
    // rather than on its own.
    findViewById<RecyclerView>(R.id.rv_apypes_required_info).isNestedScrollingEnabled = false
    findViewById<RecyclerView>(R.id.rv_apypes_required_info).isFocusable = false
    requirementsAdapter = PersonaRequirementsAdapter(false)
    findViewById<RecyclerView>(R.id.rv_apypes_required_info).adapter = requirementsAdapter

    // Every observer is registered with this activity as lifecycle owner, so LiveData delivers
    // only while it is started and drops them when it is destroyed.
    viewModel.errorData.observe(this, PersonaFailureObserver(this))

    viewModel.canEdit.observe(this, HideEditControlsObserver(this))
    viewModel.personaField.observe(this, ThemeObserver(this))
    viewModel.aliasData.observe(this, UsernameObserver(this))

    viewModel.uiState.observe(this, UiStateObserver(this))
    viewModel.toggles.observe(this, SaveStateObserver(this))
    viewModel.advancedEnabledData.observe(this, PublicProfileObserver(this))
    viewModel.canSave.observe(this, ShowEditButtonObserver(this))
    viewModel.mergedFields.observe(this, RequiredInfoObserver(this))
  }

  fun clearUsernameDrawables() {
    // Passing null for left, top, right and bottom removes every compound drawable from the
    // username field.
    findViewById<TintableTextInputEditText>(R.id.et_apypes_username)
        .setCompoundDrawables(null, null, null, null)
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    when (requestCode) {
      // Result of the persona questionnaire screen
      432 -> if (resultCode == Activity.RESULT_OK) {
        // Both non-null assertions assume a RESULT_OK reply always carries the result extra; a
        // reply without it throws NullPointerException.
        val result = data!!.getParcelableExtra<PersonaEditQuestionnaireActivity.Result>(
            "arg.personaeditquestionnaire.result")!!
        val date = result.date
        val items = result.items

        viewModel.personaDetails.location = AppHelpers.toOffsetDateTime(date)
        viewModel.personaDetails.attachments = items
        // Setting fields.value pushes the items to that LiveData's observers, whereas the two
        // personaDetails assignments above only store values.
        viewModel.fields.value = items
      }

      else -> {
      }
    }
  }

  /**
   * draft is the CardDraft every case passes up, so onCreate can read it without knowing the case.
   */
  sealed class Configuration(val draft: CardDraft) : Parcelable {

    @Parcelize
    data class FromPost(val cardDraft: CardDraft, val post: PostDraft) : Configuration(cardDraft) {
      /**
       * Returns the same fixed string for every instance, so the draft and post never appear in
       * the text.
       */
      override fun toString() = "\u2588\u2588"
    }

    /**
     * A member's persona, opened from her persona screen (app.dranelio.DraneLioEditClickListener) with
     * what that screen has loaded; it offers the edit only once the padoq's card is there.
     */
    @Parcelize
    data class CydadorMember(val tiles: CardDraft?, val member: PostDraft?) : Configuration(tiles!!) {
      /**
       * The tiles!! in the super call throws NullPointerException when tiles is null, so this case
       * cannot be built without a draft; member may still be null.
       */
      override fun toString() = "\u2588\u2588"
    }

    @Parcelize
    data class FromText(val cardDraft: CardDraft, val text: String) : Configuration(cardDraft) {
      override fun toString() = "\u2588\u2588"
    }

    /**
     * Edit requires a non-null post; a null one throws NullPointerException at the post!! before
     * any FromPost exists.
     */
    companion object {
      /** The tile menu's name for FromPost: edit the member's own persona in the padoq. */
      fun Edit(cardDraft: CardDraft, post: PostDraft?): Configuration = FromPost(cardDraft, post!!)
    }
  }

  companion object {

    const val DEFAULT_VALUE = 0

    /**
     * Stores the configuration as a Parcelable extra under the key that the configuration property
     * reads back.
     */
    fun newIntent(context: Context, configuration: Configuration) = Intent(
            context,
            CydadorDraneLioEditSettingsActivity::class.java
        )
        .putExtra("arg.dranelio.configuration", configuration)

    /** The tile menu's and the padoq view's name for newIntent. */
    fun createIntent(context: Context, args: Configuration) = newIntent(context, args)
  }

  /** The padoq view's action button's names: Edit(cydador, info) = Configuration.Edit. */
  object Args {
    /**
     * Delegates to Configuration.Edit, so the same non-null post rule applies here.
     */
    fun Edit(cydador: CardDraft, info: PostDraft?): Configuration = Configuration.Edit(cydador, info)
  }
}
