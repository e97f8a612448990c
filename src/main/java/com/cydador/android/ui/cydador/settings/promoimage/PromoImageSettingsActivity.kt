/*
 * Lets an admin pick a gallery picture and upload it as the padoq's promo image, or delete the
 * current one. A pick comes back through onActivityResult into the view model's image URL, which
 * PromoImageObserver draws and save() later reads. save() and delete() run the repository call on
 * the io scheduler, deliver on the main thread, and move the view model's update or delete state
 * from loading to the handler's result. The observers registered in onCreate turn those states
 * into button and image changes. The view model reads the lateinit factory, so injectComponent
 * must run before anything touches it.
 */
package com.cydador.android.ui.cydador.settings.promoimage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.cydador.creation.showToast
import app.feedback.BaseActivity
import app.model6.Endpoint
import app.persona.PersonaRepository
import app.promoimage.ButtonVisibilityObserver
import app.promoimage.ClearImageAction
import app.promoimage.FailureHandler
import app.promoimage.LoadErrorHandler
import app.promoimage.PrimaryButtonObserver
import app.promoimage.PromoDeleteObserver
import app.promoimage.PromoImageObserver
import app.promoimage.PromoImageSettingsViewModel
import app.promoimage.PromoLoadedHandler
import app.promoimage.PromoUpdateObserver
import app.promoimage.SecondaryButtonObserver
import com.vitastudent.my.databinding.ActivityPromoImageSettingsBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A padoq's promo image, opened from its settings with "arg.promoimagesettings.configuration" (the
 * padoq's id as title, its current promo image as subtitle, its colour): the admin picks a picture
 * from the gallery and saves it as the promo image, or deletes the one the padoq has.
 */
class PromoImageSettingsActivity : BaseActivity() {

    /**
     * Read once on first use; a missing extra throws here through !!, so the launcher must always
     * supply it.
     */
    val configuration: Endpoint.TypedEndpoint by lazy {
        intent.getParcelableExtra<Endpoint.TypedEndpoint>("arg.promoimagesettings.configuration")!!
    }

    lateinit var viewModelFactory: PromoImageSettingsViewModel.Factory

    /**
     * Lazy, and reading viewModelFactory: touching it before injectComponent throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: PromoImageSettingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PromoImageSettingsViewModel::class.java)
    }

    lateinit var binding: ActivityPromoImageSettingsBinding

    override fun injectComponent(coreComponent: AppComponent) {
        viewModelFactory = PromoImageSettingsViewModel.Factory(configuration, coreComponent.database, coreComponent.downloader, PersonaRepository())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromoImageSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The primary button is recoloured only when the configuration carries a kind; with null
        // it keeps its layout look.
        configuration.kind?.let { binding.primaryButton.applyPalette(it) }
        binding.promoImage.setOnClickListener {
            // The chooser answers through onActivityResult with PICK_IMAGE as request code.
            startActivityForResult(Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null), PICK_IMAGE)
        }
        // Clearing to null also makes save() do nothing until another picture is picked.
        binding.removeButton.setOnClickListener { viewModel.setImageUrl(null) }
        binding.primaryButton.setOnClickListener { save() }
        binding.secondaryButton.setOnClickListener { delete() }
        val promoImage = PromoImageObserver(this)
        // PromoImageObserver is wrapped in a lambda so that it receives the nullable URL,
        // including the null set by the remove button.
        viewModel.imageUrlStateLive.observe(this, Observer<String?> { url -> promoImage.onChanged(url) })
        viewModel.imageStateLive.observe(this, PrimaryButtonObserver(this))
        viewModel.previewStateLive.observe(this, SecondaryButtonObserver(this))
        viewModel.removeStateLive.observe(this, ButtonVisibilityObserver(this))
        viewModel.updateStateLive.observe(this, PromoUpdateObserver(this))
        viewModel.deleteStateLive.observe(this, PromoDeleteObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // A cancelled pick, or a result without a URI, leaves the current image unchanged;
            // otherwise the URI's string form becomes the image URL.
            data?.data?.let { viewModel.setImageUrl(it.toString()) }
        }
    }

    /** Uploads the picked picture as the padoq's promo image. */
    private fun save() {
        // With no picture picked, no request is made and no loading state is shown.
        val picked = viewModel.imageUrlState.value ?: return
        // doOnSubscribe runs inside subscribe() on the calling thread, which is the click
        // handler's main thread, so the loading state is set before the io work starts. observeOn
        // puts both handlers on the main thread as well.
        viewModel.disposables.b(viewModel.repository.getStorageUsage(picked, configuration.title.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewModel.updateState.value = PromoImageSettingsViewModel.UpdateState.LoadingState.instance }
            .subscribe(PromoLoadedHandler(viewModel)::invoke, FailureHandler(viewModel)::invoke))
    }

    /** Removes the padoq's promo image. */
    private fun delete() {
        // Same shape as save(): the delete state goes to loading on subscribe, then
        // ClearImageAction on success or LoadErrorHandler on failure, both on the main thread.
        viewModel.disposables.b(viewModel.repository.removeStorage("", configuration.title.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewModel.deleteState.value = PromoImageSettingsViewModel.DeleteState.LoadingState.instance }
            .subscribe(ClearImageAction(viewModel)::invoke, LoadErrorHandler(viewModel)::invoke))
    }

    /**
     * Calls the imported two-argument top-level showToast with this activity, not itself, because
     * the arities differ.
     */
    fun showToast(message: String) = showToast(this, message)

    companion object {
        // Matched against requestCode in onActivityResult.
        private const val PICK_IMAGE = 316
    }
}
