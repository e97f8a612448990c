/*
 * Runs the name, description, avatar and background step of a creation or editing flow. Field
 * values live in a CreationViewModel, and the draft lives in the base class's viewModel.
 * onViewCreated wires focus listeners that commit field text, text watchers that debounce draft
 * saves through DelayedSaveTask, and LiveData observers that write model values back into the
 * views. onStarted re-tints the screen each time the palette stream emits. Picker results arrive
 * in onActivityResult and update both models. injectComponent must run before creationViewModel is
 * first read, and saveTask must exist before FormStateObserver receives a value.
 */
package app.edit.maininfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.component.AppComponent
import app.drawer.tintTextInput
import app.edit.maininfo.CreationViewModel.DisplayMode
import app.quiz.Question as Form
import app.links.LinkConfig
import app.links.LinkHost
import app.persona.PersonaRepository
import reactive.RemoteFetcher
import app.ui2.setVisible
import clock.Clock
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.cydador.android.core.ui.mediapicker.MediaPickerActivity
import com.cydador.android.core.ui.views.avatar.EditAvatarView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.features.padoqcreation.BaseCreationFragment
import com.cydador.android.features.padoqcreation.BaseCreationFragment.CreationMode
import com.cydador.android.features.padoqcreation.CydadorCreationViewModel
import com.cydador.android.features.padoqcreation.VmFactoryResolver
import com.cydador.android.features.padoqcreation.ViewModelFactoryProvider
import com.vitastudent.my.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.lang.ref.WeakReference
import java.util.Objects

class CreationFragment : BaseCreationFragment() {

    /**
     * RetryClickListener dismisses this, when not null, before it checks the name again.
     */
    var snackbar: Snackbar? = null

    override fun getLayoutId(): Int = R.layout.fragment_create_cydador_name

    /**
     * Unlike requireView, this returns null instead of throwing when the fragment currently has no
     * view.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * The model is built once, on first access, from creationViewModelFactory, so injectComponent
     * must have set the factory by then. It lives in this fragment's own store, apart from the
     * base viewModel.
     */
    internal val creationViewModel: CreationViewModel by lazy {
        ViewModelProvider(viewModelStore, creationViewModelFactory).get(CreationViewModel::class.java)
    }

    internal lateinit var creationViewModelFactory: CreationViewModel.CreationViewModelFactory

    /**
     * Assigned in onViewCreated. FormStateObserver and both text watchers read it, so any earlier
     * access throws the lateinit uninitialised-property exception.
     */
    lateinit var saveTask: DelayedSaveTask

    @SuppressLint("RxLeakedSubscription", "RxSubscribeOnError", "CheckResult")
    override fun onStarted() {

        // Each palette emission is delivered on the main thread and dropped once the lifecycle
        // ends. It re-tints the avatar, both inputs, the progress, both buttons and the check
        // icons, then re-attaches the pickers so they launch with that palette.
        bindToLifecycle(viewModel.paletteCache.observeOn(AndroidSchedulers.mainThread())).subscribe { palette: ColorPalette ->

            requireView().findViewById<EditAvatarView>(R.id.eav_ccpn_avatar)
                .setColorRes(palette.colorRes())
            tintTextInput(
                requireView().findViewById(R.id.et_cpnf_title),
                R.color.til_normal_color,
                palette
            )
            tintTextInput(
                requireView().findViewById(R.id.et_cpnf_description),
                R.color.til_normal_color,
                palette
            )
            // Skipped when the fragment is detached and has no context.
            context?.let {
                ProgressTintAction(this@CreationFragment, palette).invoke(it)
            }

            requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_cpnf_continue)
                .applyPalette(palette)
            requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_cpnf_save)
                .applyPalette(palette)
            tintTitleField(palette.colorRes())
            tintDescriptionField(palette.colorRes())

            bindToLifecycle(requireView().findViewById<EditAvatarView>(R.id.eav_ccpn_avatar).clicks())
                .subscribe(AvatarPickerLauncher(this@CreationFragment, palette))

            // setOnClickListener replaces any earlier listener, so the background picker always
            // carries the latest palette.
            requireView().findViewById<ImageView>(R.id.add_background_image)
                .setOnClickListener(MediaPickerClickListener(this@CreationFragment, palette))

            requireView().findViewById<ImageView>(R.id.remove_background_image)
                .setOnClickListener(ResetClickListener(this@CreationFragment))

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 231 && resultCode == Activity.RESULT_OK) {

            // The 231 result carries the chosen avatar as a string extra. If the stored alias is a
            // different non-blank value, it is treated as a file path and deleted before being
            // replaced. Example: alias "a" with result "b" deletes file "a"; alias "b" with result
            // "b" deletes nothing.
            val avatar = data?.getStringExtra("arg.avatarselection.imageresult")
            creationViewModel.alias.value?.let { url ->
                if (url.isNotBlank() && url != avatar) {
                    val file = File(url)
                    file.delete()
                }
            }

            // Setting alias refreshes the avatar view through AvatarObserver, and the same value
            // goes into the draft as its image URL.
            creationViewModel.alias.value = avatar
            viewModel.setDetails(imageUrl = avatar.toString())

        } else if (requestCode == 734 && resultCode == Activity.RESULT_OK) {
            val imageUris = MediaPickerActivity.parseChosenImages(data)
            // Only the first chosen image is kept. An empty selection stores an empty string,
            // which BackgroundImageObserver treats as blank, so it hides the remove button.
            val avatarUrl = if (imageUris.isNotEmpty()) imageUris[0].toString() else ""
            creationViewModel.avatarUrl.value = avatarUrl
            // The background is stored in the draft's body, which FormStateObserver later copies
            // back into avatarUrl.
            viewModel.setDetails(body = avatarUrl)
        }
    }

    /**
     * Builds the CreationViewModel factory from the component's context, database, downloader and
     * work manager. Each requireNonNull throws a NullPointerException with the given message if
     * the component returns null.
     */
    override fun injectComponent(activity: androidx.fragment.app.FragmentActivity, component: AppComponent) {
        val module = ComponentBuilder()
        // ComponentBuilder is handed to both resolvers to obtain the base view model factory and
        // class.
        viewModelFactory = ViewModelFactoryProvider.resolveViewModelFactory(module)
        viewModelClass = VmFactoryResolver.resolveVmFactoryClass(module)
        val context = Objects.requireNonNull(
            component.getContext(),
            "Cannot return null from a non-@Nullable component method"
        )
        val linkHost = LinkHost(context, 0)
        val personaRepository = PersonaRepository()
        val storageApi = Objects.requireNonNull(
            component.getDatabase(),
            "Cannot return null from a non-@Nullable component method"
        )
        val remoteFetcher = RemoteFetcher(storageApi)
        val errorHandler = Objects.requireNonNull(
            component.getDownloader(),
            "Cannot return null from a non-@Nullable component method"
        )
        val linkConfig = LinkConfig()
        val accountSource = Objects.requireNonNull(
            component.getWorkManager(),
            "Cannot return null from a non-@Nullable component method"
        )
        val avatarRepository = AvatarRepository(linkConfig, Clock(accountSource))
        creationViewModelFactory = CreationViewModel.CreationViewModelFactory(
            linkHost,
            personaRepository,
            remoteFetcher,
            errorHandler,
            avatarRepository
        )
    }

    inner class ComponentBuilder : InnerBase()

    /**
     * Tints the title's check icon with the default palette colour during creation and with the
     * given colour otherwise. The final argument is true only when name is non-blank and uiState
     * reports titleError as true, so a null uiState gives false.
     */
    fun tintTitleField(palette: Int?) {
        requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_title).let {

            AppHelpers.setEndIconTinted(
                it, R.drawable.ic_check_theme,
                if (mode == CreationMode.CREATION) {
                    ColorPalette.DEFAULT.colorRes()
                } else {
                    palette
                },
                !creationViewModel.name.value.isNullOrBlank() && creationViewModel.uiState.value?.titleError == true
            )

        }

    }

    /**
     * Works like tintTitleField, but the flag depends only on status being non-empty. Unlike the
     * title, whitespace-only text counts here.
     */
    fun tintDescriptionField(palette: Int?) {
        requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_description).let {

            AppHelpers.setEndIconTinted(
                it,
                R.drawable.ic_check_theme,
                if (mode == CreationMode.CREATION) {
                    ColorPalette.DEFAULT.colorRes()
                } else {
                    palette
                },
                !creationViewModel.status.value.isNullOrEmpty()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<NestedScrollView>(R.id.nsv_fcpn_scrolling_root)
            .setOverScrollMode(View.OVER_SCROLL_NEVER)

        // Buttons stay disabled while the title is being edited; the title is committed when focus leaves
        requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_title)
            .setOnFocusChangeListener { _, focused ->
                val text =
                    requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_title)
                        .text.toString().trim()
                // On losing focus, the trimmed text is written to name and checked only if it
                // differs, so refocusing without edits starts no new check. Example: "  Foo "
                // commits "Foo", and TitleTextObserver then writes "Foo" back into the field.
                if (focused) {
                    setButtonsEnabled(this, false)
                } else {
                    if (creationViewModel.name.value != text) {
                        creationViewModel.name.value = text
                        creationViewModel.checkName()
                    }
                    setButtonsEnabled(this, true)
                }
            }
        requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_description)
            .setOnFocusChangeListener { _, focused ->
                if (!focused) {
                    // The description is committed untrimmed, on every focus loss, even when
                    // unchanged.
                    creationViewModel.status.value =
                        requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_description).text.toString()
                }
            }

        // Created before the observers below are registered, because FormStateObserver writes into
        // it as soon as questionState delivers a value.
        saveTask = DelayedSaveTask(WeakReference(viewModel))

        requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_title)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val titleValue = s.toString()
                    // Each change that differs from the pending title cancels any queued save and
                    // re-posts it one second later. Example: typing "a" then "b" 300 ms apart
                    // yields one save about 1.3 s after the first key. Both watchers share
                    // saveTask, so an edit in either field postpones the other's save too. With a
                    // null pendingState the text is not stored, and the posted run does nothing.
                    if (titleValue != saveTask.pendingState?.title.orEmpty()) {
                        mainHandler.run {
                            removeCallbacks(saveTask)
                            saveTask.pendingState?.title = s.toString()
                            postDelayed(saveTask, 1000)
                        }
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_description)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    val slugValue = editable.toString()
                    // Same debounce as the title watcher, storing the description as the draft's
                    // subtitle.
                    if (slugValue != saveTask.pendingState?.subtitle.orEmpty()) {
                        mainHandler.run {
                            removeCallbacks(saveTask)
                            saveTask.pendingState?.subtitle = editable.toString()
                            postDelayed(saveTask, 1000)
                        }
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

        requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_title)
            .setClearFocusOnDoneAction(true)
        requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_description)
            .setClearFocusOnDoneAction(true)

        // Together with the unlimited line count, this lets the description wrap and grow
        // downwards.
        requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_description)
            .setHorizontallyScrolling(false)
        requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_description)
            .maxLines = Integer.MAX_VALUE


        // Creation shows only continue and editing shows only save. INVISIBLE keeps the hidden
        // button's space in the layout, and any other mode leaves both buttons as laid out.
        when (mode) {
            CreationMode.CREATION -> {
                requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_cpnf_save)
                    .visibility = View.INVISIBLE
                requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_cpnf_continue)
                    .setVisible()
            }

            CreationMode.EDITING -> {
                requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_cpnf_save)
                    .setVisible()
                requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_cpnf_continue)
                    .visibility = View.INVISIBLE
            }

            else -> {}
        }

        // Each observer is bound to the view lifecycle, so its updates stop when the view is
        // destroyed.
        creationViewModel.configuration.observe(viewLifecycleOwner, DescriptionLayoutObserver(this))
        viewModel.questionState.observe(viewLifecycleOwner, FormStateObserver(this))
        creationViewModel.alias.observe(viewLifecycleOwner, AvatarObserver(this))
        creationViewModel.avatarUrl.observe(viewLifecycleOwner, BackgroundImageObserver(this))
        creationViewModel.name.observe(viewLifecycleOwner, TitleTextObserver(this))
        creationViewModel.uiState.observe(viewLifecycleOwner, TitleStateObserver<CreationViewModel.UiState>(this))
        creationViewModel.status.observe(viewLifecycleOwner, DescriptionTextObserver(this))

        // Both buttons run the same validation, and only one of them is visible in each mode.
        bindToLifecycle(requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_cpnf_save).clicks())
            .subscribe(SaveErrorConsumer(this))
        bindToLifecycle(requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_cpnf_continue).clicks())
            .subscribe(ContinueErrorConsumer(this))
    }

    companion object {

        /**
         * One Handler is shared by every instance and uses the looper of the thread that first
         * initialises the companion. All debounced saves are posted and cancelled through it.
         */
        private val mainHandler = Handler()

        /**
         * Applies to both buttons, including the one hidden by the current mode.
         */
        fun setButtonsEnabled(thiz: CreationFragment, enjoy: Boolean) {
            thiz.requireView()
                .findViewById<PaletteSolidGradientButton>(R.id.btn_cpnf_continue).isEnabled =
                enjoy
            thiz.requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_cpnf_save).isEnabled =
                enjoy
        }

        /**
         * Shows an error toast for the blocking field. When nothing blocks, it sends name,
         * sanitizedAlias, status, alias and avatarUrl to the draft, with name and alias falling
         * back to empty strings.
         */
        fun validateAndSubmit(thiz: CreationFragment) {
            when (getEffective(thiz)) {
                DisplayMode.ALIAS -> thiz.showToastRes(
                    R.string.feature_padoqcreation_cydador_name_invalid_blank,
                    android.R.drawable.stat_notify_error
                )

                DisplayMode.AVATAR -> thiz.showToastRes(
                    R.string.feature_padoqcreation_create_cydador_avatar_required,
                    android.R.drawable.stat_notify_error
                )

                null -> thiz.viewModel.updateDetails(
                    thiz.creationViewModel.name.value.orEmpty(),
                    thiz.creationViewModel.sanitizedAlias.value,
                    thiz.creationViewModel.status.value,
                    thiz.creationViewModel.alias.value.orEmpty(),
                    thiz.creationViewModel.avatarUrl.value
                )
            }
        }

        // Returns the field that blocks submission, or null when the form can be submitted
        private fun getEffective(thiz: CreationFragment): DisplayMode? {
            // Alias is checked first, so a blank alias returns AVATAR whatever the title state.
            // With an alias set, null is returned only when uiState.titleError is true, and a
            // false or missing uiState returns ALIAS.
            return when {
                thiz.creationViewModel.alias.value.isNullOrBlank() -> DisplayMode.AVATAR
                thiz.creationViewModel.uiState.value?.titleError == true -> null
                else -> DisplayMode.ALIAS
            }
        }
    }

    // Pushes the pending form state to the draft; posted with a one-second delay after each edit
    class DelayedSaveTask(
        private val viewRef: WeakReference<CydadorCreationViewModel>,
        var pendingState: Form? = null
    ) : Runnable {
        override fun run() {
            // The weak reference keeps the posted task from holding the view model alive. Once the
            // model is collected, or no state is pending, nothing is saved. Null title, subtitle
            // and image URL are sent as empty strings, while slug is passed as is.
            viewRef.get()?.let { viewModel ->

                pendingState?.let { state ->
                    viewModel.setDetails(
                        title = state.title.orEmpty(),
                        slug = state.slug,
                        subtitle = state.subtitle.orEmpty(),
                        imageUrl = state.imageUrl.orEmpty()
                    )
                }
            }
        }
    }
}
