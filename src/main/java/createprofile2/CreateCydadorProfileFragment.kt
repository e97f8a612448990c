/*
 * Hosts the persona profile form: a name field validated on focus loss, a list of requirement
 * answers, an optional avatar picker and a save button. The lazy viewModel reads
 * infoViewModelFactory, so injectComponent must have run before the first access. onViewCreated
 * feeds the shared profile view model's type and form data into CydadorProfileInfoViewModel and
 * registers one observer class per LiveData, and each observer acts back on this fragment through
 * binding, adapter and the public helpers. onStarted handles save clicks: it checks that every
 * requirement is answered and valid, and it enforces an avatar when the policy needs one. It calls
 * createContent only when something changed; otherwise it marks the profile created directly.
 */
package createprofile2

import persona.requirements.PersonaRequirementsAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cydador.android.ui.padoqprofile.BaseProfileFragment
import com.cydador.android.ui.padoqprofile.CreateCydadorProfileActivity
import com.vitastudent.my.R
import app.links.LinkConfig
import app.links.LinkHost
import avatar.AvatarRepository
import clock.Clock
import createprofile.CreateProfileViewModel
import persona.PersonaRepository
import databinding.FragmentCreatePadoqProfileBinding
import app.component.AppComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.booking2.ItemValue as PersonaItem
import app.question.mapping.toDomainQuestions
import recycler.addDefaultDecoration
import com.jakewharton.rxbinding3.view.clicks
import app.ui2.ViewUtils
import java.io.File
import java.net.URI
import java.util.Date
import java.util.Objects

class CreateCydadorProfileFragment : BaseProfileFragment() {

    /**
     * Set only in injectComponent, and because it is lateinit, reading viewModel before then
     * throws.
     */
    internal lateinit var infoViewModelFactory: CydadorProfileInfoViewModel.ViewModelFactory

    /**
     * Created on first access and kept in this fragment's own ViewModelStore, so it outlives each
     * view but not the fragment.
     */
    internal val viewModel: CydadorProfileInfoViewModel by lazy {
        ViewModelProvider(viewModelStore, infoViewModelFactory).get(CydadorProfileInfoViewModel::class.java)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the observers and Rx callbacks
     * dereference it with !!, so any of them firing outside that window throws.
     */
    var binding: FragmentCreatePadoqProfileBinding? = null
    val adapter = PersonaRequirementsAdapter(true)
    /**
     * The latest connection-error snackbar, kept so that NameChangeObserver can dismiss it once a
     * name validates.
     */
    var snackbar: Snackbar? = null

    /**
     * Builds the view model factory by hand from app-wide dependencies. Throws if the host is not
     * CreateCydadorProfileActivity or if any component method returns null.
     */
    override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
        if (getActivity() !is CreateCydadorProfileActivity) {
            throw IllegalArgumentException("Parent activity must be on of CreateCydadorActivity or BaseEditCydadorActivity... This logic is temporal")
        }
        val parentActivity = getActivity() as CreateCydadorProfileActivity
        // The base profile view model comes from the host activity's factory, and modelType names
        // the class that factory builds.
        viewModelFactory = Objects.requireNonNull(
            parentActivity.profileViewModelFactory,
            "Cannot return null from a non-@Nullable @Provides method"
        )
        modelType = CreateProfileViewModel::class.java
        val context = Objects.requireNonNull(
            appComponent.context,
            "Cannot return null from a non-@Nullable component method"
        )
        val resourceResolver = LinkHost(context, 0)
        val requirementMapper = PersonaRepository()
        val errorHandler = Objects.requireNonNull(
            appComponent.downloader,
            "Cannot return null from a non-@Nullable component method"
        )
        val profileRepository = Objects.requireNonNull(
            appComponent.connectivityMonitor,
            "Cannot return null from a non-@Nullable component method"
        )
        val avatarRepository = AvatarRepository(LinkConfig(), Clock(Objects.requireNonNull(
            appComponent.workManager,
            "Cannot return null from a non-@Nullable component method"
        )))
        infoViewModelFactory = CydadorProfileInfoViewModel.ViewModelFactory(
            resourceResolver,
            requirementMapper,
            errorHandler,
            profileRepository,
            avatarRepository
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreatePadoqProfileBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy while the fragment itself stays
        // alive, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.nsvFcppScrollingRoot.overScrollMode = View.OVER_SCROLL_NEVER
        binding.etCcppName.setClearFocusOnDoneAction(true)
        // Commits the trimmed name once the field loses focus
        binding.etCcppName.setOnFocusChangeListener { _, hasFocus: Boolean ->
            val currentName = this.binding!!.etCcppName.text.toString().trim()
            // Validation starts only on focus loss with a changed trimmed name. For example,
            // typing " Ana " when the state already holds "Ana" does nothing, because after
            // trimming the two are equal.
            if (!hasFocus && viewModel.nameState.value != currentName) {
                viewModel.nameState.value = currentName
                // The title progress bar stays visible until a validation result or a connection
                // error hides it.
                ViewUtils.setVisible(this.binding!!.pbCcppTitle)
                val profileViewModel = viewModel
                profileViewModel.submitName(profileViewModel.nameState.value.orEmpty())
            }
        }
        // Answers are keyed by the requirement's key, so editing the same requirement twice
        // replaces its entry. The save check counts on one entry per requirement.
        adapter.onItemChanged = { item ->
            if (item is PersonaItem) {
                viewModel.savedName[item.item.key] = item.item
            }
        }
        binding.rvCcppFields.adapter = adapter
        binding.rvCcppFields.layoutManager = LinearLayoutManager(activity)
        addDefaultDecoration(binding.rvCcppFields)
        binding.rvCcppFields.setNestedScrollingEnabled(true)
        this.profileViewModel().profileLiveData.observe(viewLifecycleOwner, ProfileTypeObserver(this))
        val profileViewModel = viewModel
        val profileSettings = this.profileViewModel().formLiveData
        // Reads the shared profile synchronously, so it must already be set when the view is
        // created, or !! throws.
        profileViewModel.profileTypeId = this.profileViewModel().profileLiveData.value!!.author
        // Each source is removed before it is added again, because adding the same source with a
        // new observer instance throws in MediatorLiveData when the view is recreated.
        profileViewModel.viewStateSubject.removeSource(profileSettings)
        profileViewModel.viewStateSubject.removeSource(profileViewModel.avatarConfigLiveData)
        // Form settings and avatar policy both feed viewStateSubject, and the avatar observer also
        // receives the form LiveData so it can combine the two.
        profileViewModel.viewStateSubject.addSource(profileSettings, ConfigurationObserver(profileViewModel))
        profileViewModel.viewStateSubject.addSource(
            profileViewModel.avatarConfigLiveData,
            ConfigurationStateObserver(profileViewModel, profileSettings)
        )
        // All observers are tied to viewLifecycleOwner, so they stop before binding becomes null.
        viewModel.viewState.observe(viewLifecycleOwner, ProfileStateObserver(this))
        viewModel.avatarConfigState.observe(viewLifecycleOwner, AvatarUrlObserver(this))
        viewModel.nameState.observe(viewLifecycleOwner, NameTextObserver(this))
        viewModel.mediaItems.observe(viewLifecycleOwner, ProfileAvatarsObserver(this))
        viewModel.validatedName.observe(viewLifecycleOwner, NameChangeObserver(this))
        viewModel.nameErrorState.observe(viewLifecycleOwner, ProfileErrorObserver(this))
        viewModel.missingInfoEvent.observe(viewLifecycleOwner, MissingInfoObserver(this))
        viewModel.profileCreated.observe(viewLifecycleOwner, PersonaUpdateObserver(this))
        viewModel.avatarRequiredEvent.observe(viewLifecycleOwner, AvatarRequiredObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the avatar selection request
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // A missing extra stores null, which the save check treats as having no avatar.
            viewModel.avatarConfigState.value = data?.getStringExtra("arg.avatarselection.imageresult")
        }
    }

    @SuppressLint("RxLeakedSubscription", "RxSubscribeOnError", "CheckResult")
    override fun onStarted() {
        // Clicks are dropped while the loading animation runs, so a second tap during a save does
        // nothing.
        bindToLifecycle(binding!!.btnCcppSave.clicks())
            .filter { !binding!!.lavCcppContinueLoading.isAnimating }
            .doOnNext {
                // Enters the loading state: the animation is shown, the button label is cleared
                // and the inputs are disabled until resetLoading runs.
                val loading = binding!!.lavCcppContinueLoading
                loading.playAnimation()
                ViewUtils.setVisible(loading)
                binding!!.btnCcppSave.text = null
                binding!!.etCcppName.isEnabled = false
                binding!!.rvCcppFields.isEnabled = false
            }
            .subscribe {
                val profileViewModel = viewModel
                // Completeness is checked by count. For example, 3 requirements with 2 saved
                // answers falls through to missingInfoEvent, and requirements that were never
                // loaded count as 0.
                val answeredCount = profileViewModel.savedName.size
                val requirements = profileViewModel.mediaItems.value
                if (answeredCount == (requirements?.size ?: 0)) {
                    // Any answer whose isValid is false also ends at missingInfoEvent.
                    val hasInvalidValue = profileViewModel.savedName.any { !it.value.isValid }
                    if (!hasInvalidValue) {
                        // Needs the avatar policy to be loaded already, or !! throws.
                        val avatarPolicy = profileViewModel.avatarConfigLiveData.value!!
                        // Either policy flag makes an avatar mandatory, and a null or blank
                        // avatarConfigState posts avatarRequiredEvent and stops the save.
                        if (avatarPolicy.allowCreationOfPersonaAvatar || avatarPolicy.useUserAvatarForPersonaAvatar) {
                            if (profileViewModel.avatarConfigState.value.isNullOrBlank()) {
                                profileViewModel.avatarRequiredEvent.postValue(Unit)
                                return@subscribe
                            }
                        }
                        // Only call the backend when something differs from the initial profile
                        if (!profileViewModel.mediaItems.value.isNullOrEmpty()
                            || profileViewModel.initialName != profileViewModel.nameState.value
                            || !avatarPolicy.allowCreationOfPersonaAvatar && !avatarPolicy.useUserAvatarForPersonaAvatar
                            || profileViewModel.initialAvatar != profileViewModel.avatarConfigState.value
                        ) {
                            val avatar = profileViewModel.avatarConfigState.value
                            // Sends the profile type, the name, the current date and the mapped
                            // answers. The avatar string is parsed as a file URI and sent only
                            // when it differs from initialAvatar; otherwise the argument is null.
                            val request = profileViewModel.profileRepository.createContent(
                                profileViewModel.profileTypeId!!,
                                profileViewModel.nameState.value!!,
                                null,
                                Date(),
                                profileViewModel.savedName.values.toList().toDomainQuestions(),
                                if (avatar != null && avatar != profileViewModel.initialAvatar) File(URI.create(avatar)) else null
                            )
                            // The request runs on the io scheduler, and its success and failure
                            // actions from the view model run on the main thread.
                            val onComplete = PersonaCreatedAction(profileViewModel)
                            val disposable = request
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(onError = PersonaUpdateFailedAction(profileViewModel), onComplete = onComplete)
                            // The subscription is held by the view model's disposables, not by
                            // this fragment's lifecycle binding.
                            profileViewModel.disposables.add(disposable)
                            return@subscribe
                        }
                        // With nothing to send, success is signalled directly, so the same
                        // created-profile observer handles both paths.
                        profileViewModel.profileCreated.value = true
                        return@subscribe
                    }
                }
                // Reached when the answer count differs from the requirement count or any answer
                // is invalid.
                profileViewModel.missingInfoEvent.value = Unit
            }
        // A connection error hides the title progress bar and shows an indefinite snackbar whose
        // retry resubmits the name.
        bindToLifecycle(viewModel.connectionErrors)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding!!.pbCcppTitle.visibility = View.GONE
                val snackbar = Snackbar.make(
                    binding!!.rootLayout,
                    R.string.no_internet_connection,
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setAction(R.string.try_again, SaveClickListener(this))
                this.snackbar = snackbar
                this.snackbar?.show()
                binding!!.etCcppName.setCompoundDrawables(null, null, null, null)
            }
        // Save errors end the loading state and show a no-internet toast.
        bindToLifecycle(viewModel.saveErrors)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                resetLoading()
                showToastRes(R.string.no_internet)
            }
    }

    override fun onViewCleared() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_cydador_profile
    }

    /**
     * Undoes the loading state set on save click. The missing-info and avatar-required observers
     * call it, and so does the save-error stream.
     */
    fun resetLoading() {
        val loading = binding!!.lavCcppContinueLoading
        loading.cancelAnimation()
        loading.visibility = View.INVISIBLE
        binding!!.btnCcppSave.text = getString(R.string.cydador_create_profile_action_continue)
        binding!!.etCcppName.isEnabled = true
        binding!!.rvCcppFields.isEnabled = true
    }

    fun updateSaveButton() {
        val name = viewModel.nameState.value
        // Saving is enabled only with a non-blank name and a non-null validated name. For example,
        // the name "Ana" with validatedName still null keeps the button disabled.
        binding!!.btnCcppSave.isEnabled = !name.isNullOrBlank() && viewModel.validatedName.value != null
    }

    companion object {
        const val EMPTY_FLAG = 0
    }
}
